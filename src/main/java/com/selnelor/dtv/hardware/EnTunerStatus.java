/*
 * Tuner lock state, with an integer code for each constant.
 */
package com.selnelor.dtv.hardware;

public enum EnTunerStatus {
    UNLOCK(0),
    LOCK(1),
    UNKNOW(-1);

    private int mIndex = 0;

    private EnTunerStatus(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * Compares against ordinal(), not getValue(): 0 gives UNLOCK, 1 gives LOCK, and any other int,
     * such as -1 or 2, gives UNKNOW.
     */
    public static EnTunerStatus valueOf(int ordinal) {
        if (ordinal == EnTunerStatus.UNLOCK.ordinal()) {
            return EnTunerStatus.UNLOCK;
        } else if (ordinal == EnTunerStatus.LOCK.ordinal()) {
            return EnTunerStatus.LOCK;
        } else {
            return EnTunerStatus.UNKNOW;
        }

    }
}
