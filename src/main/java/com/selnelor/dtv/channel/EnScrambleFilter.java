/*
 * Scrambling filter of a channel list or scan; ALL filters nothing.
 */
package com.selnelor.dtv.channel;

public enum EnScrambleFilter {
    ALL(0),
    FTA(1),
    SCRAMBLE(2);

    private int mIndex = 0;

    private EnScrambleFilter(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
