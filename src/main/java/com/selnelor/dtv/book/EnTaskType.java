/*
 * What a booked task does.
 */
package com.selnelor.dtv.book;

public enum EnTaskType {
    RECORD(0),
    UNKNOW(-1);

    private int mIndex = 0;

    private EnTaskType(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
