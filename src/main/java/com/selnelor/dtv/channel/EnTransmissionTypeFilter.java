/*
 * Transmission type filter of an ISDB-T scan.
 */
package com.selnelor.dtv.channel;

public enum EnTransmissionTypeFilter {
    ALL(0),
    FULL_SEG(1),
    ONE_SEG(2);

    private int mIndex = 0;

    private EnTransmissionTypeFilter(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
