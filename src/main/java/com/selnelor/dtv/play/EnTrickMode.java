/*
 * Trick-play speed of PVR play.
 */
package com.selnelor.dtv.play;

/**
 * Trick-play speeds coded by position: INVALID_TRICK_MODE at 0, forward 2x to 32x at 1 to 5, and
 * backward at 6 to 10. Each backward code is its forward twin plus 5, for example FAST_BACKWARD_2X
 * is 1 + 5 = 6.
 */
public enum EnTrickMode {
    INVALID_TRICK_MODE(0),
    FAST_FORWARD_2X(1),
    FAST_FORWARD_4X(2),
    FAST_FORWARD_8X(3),
    FAST_FORWARD_16X(4),
    FAST_FORWARD_32X(5),
    FAST_BACKWARD_2X(6),
    FAST_BACKWARD_4X(7),
    FAST_BACKWARD_8X(8),
    FAST_BACKWARD_16X(9),
    FAST_BACKWARD_32X(10);

    private int mIndex = 0;

    private EnTrickMode(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * A code of 0 returns INVALID_TRICK_MODE without failing. Codes outside 0 to 10 throw
     * IndexOutOfBoundsException.
     */
    public static EnTrickMode valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnTrickMode Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
