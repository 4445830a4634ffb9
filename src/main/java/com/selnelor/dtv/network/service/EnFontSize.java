/*
 * Closed-caption font size; the value is its index in the service's list.
 */
package com.selnelor.dtv.network.service;

public enum EnFontSize {
    DEFAULT(0),
    SMALL(1),
    STANDARD(2),
    LARGE(3);

    private int mIndex = 0;

    private EnFontSize(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
