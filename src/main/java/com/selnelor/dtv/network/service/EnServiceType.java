/*
 * Service type of a recorded programme; three of them are radio.
 */
package com.selnelor.dtv.network.service;

/**
 * The codes match the ordinals: TV is 0, and RADIO, FM_RADIO and ADVANCED_CODEC_RADIO are 1 to 3.
 */
public enum EnServiceType {
    TV(0),
    RADIO(1),
    FM_RADIO(2),
    ADVANCED_CODEC_RADIO(3);

    private int mIndex = 0;

    private EnServiceType(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * valueOf(2) returns FM_RADIO, while anything below 0 or above 3 throws
     * IndexOutOfBoundsException.
     */
    public static EnServiceType valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnServiceType Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
