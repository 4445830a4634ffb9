/*
 * How the picture is left when play stops.
 */
package com.selnelor.dtv.play;

/**
 * Two stop behaviours coded 0 and 1. valueOf(int) maps a code back to its constant and throws
 * IndexOutOfBoundsException for any other number.
 */
public enum EnStopType {
    FREEZE(0),
    BLACK(1);

    private int mIndex = 0;

    private EnStopType(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    public static EnStopType valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnStopType Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
