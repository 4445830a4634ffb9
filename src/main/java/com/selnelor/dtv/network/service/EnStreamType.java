/*
 * Stream type of an audio stream, by the service's code.
 */
package com.selnelor.dtv.network.service;

/**
 * Maps each audio stream type to an int code equal to its declaration position, 0 to 7.
 * valueOf(int) turns a code back into its constant and throws for any code outside that range.
 */
public enum EnStreamType {
    MPEG1(0),
    MPEG2(1),
    AAC(2),
    AAC_LATM(3),
    AC3(4),
    EAC3(5),
    DTS(6),
    LPCM(7);

    private int mIndex = 0;

    private EnStreamType(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    public static EnStreamType valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnStreamType Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
