/*
 * Play status of live play, by the service's status code.
 */
package com.selnelor.dtv.play;

/**
 * Live play states, each coded by its declaration position from 0 to 4.
 */
public enum EnPlayStatus {
    IDLE(0),
    STOP(1),
    LIVEPLAY(2),
    PAUSE(3),
    TIMESHIFTPLAY(4);

    private int mIndex = 0;

    private EnPlayStatus(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * Turns a status code back into a constant by indexing values(), which works because each code
     * equals its position. Codes below 0 or above 4 throw IndexOutOfBoundsException.
     */
    public static EnPlayStatus valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnPlayStatus Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
