/*
 * Abstract CI+ operator profile.
 */
package com.selnelor.dtv.play;

/**
 * Getters for one operator profile: network type, row id and profile name.
 */
public abstract class OpInfo {
    public abstract int getNetType();

    public abstract int getRowId();

    public abstract String getProfileName();
}
