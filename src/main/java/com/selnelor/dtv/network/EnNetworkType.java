/*
 * Kind of broadcast network; the value is the DTV service's network type code.
 */
package com.selnelor.dtv.network;

public enum EnNetworkType {
    NONE(0),
    CABLE(1),
    SATELLITE(2),
    TERRESTRIAL(3),
    DTMB(4),
    ISDB_TER(5),
    ATSC_T(6),
    ATSC_CAB(7),
    RF(8);

    private int mIndex = 0;

    private EnNetworkType(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    public static EnNetworkType valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnNetworkType Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
