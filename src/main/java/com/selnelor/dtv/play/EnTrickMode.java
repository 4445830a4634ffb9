/*
 * Trick-play speed of PVR play.
 */
package com.selnelor.dtv.play;

public enum EnTrickMode {
    INVALID_TRICK_MODE(0);

    private int mIndex = 0;

    private EnTrickMode(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    public static EnTrickMode valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnTrickMode Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
