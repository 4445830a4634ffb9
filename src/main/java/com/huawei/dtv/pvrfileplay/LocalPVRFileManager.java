/*
 * Forwards PVR file deletion, renaming and user-data storage to a PVRCommandExecutor created once
 * per manager. Each method rejects null arguments itself before reaching the executor, and
 * otherwise returns the executor's result unchanged.
 */
package com.huawei.dtv.pvrfileplay;

import com.selnelor.dtv.pvrfileplay.PVRFileManager;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;

/**
 * PVR file management class
 *
 */
public class LocalPVRFileManager extends PVRFileManager {
    private static final String TAG = "LocalPVRFileManager";

    private PVRCommandExecutor mPVRCommandExecutor = null;

    public LocalPVRFileManager() {
        mPVRCommandExecutor = new PVRCommandExecutor();
    }

    @Override
    public int delete(String filename) {
        // A null name is answered here with -1; every other name goes to the executor, and its
        // result passes straight through.
        if (filename == null) {
            return -1;
        }
        return mPVRCommandExecutor.pvrDeleteFile(filename);
    }

    @Override
    public int rename(String oldFileName, String newFileName) {
        if (oldFileName == null || newFileName == null) {
            return -1;
        }

        return mPVRCommandExecutor.pvrRenameFile(oldFileName, newFileName);
    }

    @Override
    public int setUserData(String filename, String userData) {
        // If either argument is null, the method returns -1 without touching the executor.
        if (filename == null || userData == null) {
            return -1;
        }
        return mPVRCommandExecutor.pvrSetUserdata(filename, userData);
    }

    @Override
    public String getUserData(String filename) {
        if (filename == null) {
            return null;
        }
        return mPVRCommandExecutor.pvrGetUserdata(filename);
    }
}
