/*
 * What a booked task does.
 */
package com.selnelor.dtv.book;

public enum EnTaskType {
    PLAY(0),
    RECORD(1),
    POWER_ON(2),
    POWER_OFF(3),
    UNKNOW(-1);

    private int mIndex = 0;

    private EnTaskType(int index) {
        mIndex = index;
    }

    /**
     * Returns the int given to the constant; for example, POWER_ON gives 2 and UNKNOW gives -1.
     */
    public int getValue() {
        return mIndex;
    }
}
