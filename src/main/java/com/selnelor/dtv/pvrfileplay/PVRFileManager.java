/*
 * Abstract management of recorded files.
 */
package com.selnelor.dtv.pvrfileplay;

/**
 * Deletes and renames recorded files by name, and attaches a user data string to each. The calls
 * that change a file return an int status.
 */
public abstract class PVRFileManager {
    public abstract int delete(String filename);

    public abstract int rename(String oldFileName, String newFileName);

    public abstract int setUserData(String filename, String userData);

    public abstract String getUserData(String filename);
}
