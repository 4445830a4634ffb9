/*
 * How often a booked task repeats.
 */
package com.selnelor.dtv.book;

public enum EnTaskCycle {
    ONCE(0),
    DAILY(1),
    WEEKLY(2),
    UNKNOW(-1);

    private int mIndex = 0;

    private EnTaskCycle(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
