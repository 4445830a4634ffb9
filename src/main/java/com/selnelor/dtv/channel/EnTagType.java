/*
 * Tag of a channel; the ordinal is its bit in the channel filter.
 */
package com.selnelor.dtv.channel;

public enum EnTagType {
    HIDE(0),
    DEL(1);

    private int mIndex = 0;

    private EnTagType(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
