/*
 * CI filter of a channel list; ALL filters nothing.
 */
package com.selnelor.dtv.channel;

public enum EnCiTypeFilter {
    ALL(0),
    NORMAL(1),
    CI(2),
    CIPLUS(3);

    private int mIndex = 0;

    private EnCiTypeFilter(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
