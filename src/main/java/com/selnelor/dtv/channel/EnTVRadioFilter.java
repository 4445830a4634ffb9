/*
 * TV/radio filter of a channel list or scan; ALL filters nothing.
 */
package com.selnelor.dtv.channel;

public enum EnTVRadioFilter {
    ALL(0),
    TV(1),
    RADIO(2),
    DATA(3);

    private int mIndex = 0;

    private EnTVRadioFilter(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    public static EnTVRadioFilter valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnTVRadioFilter Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
