/*
 * Closed-caption font style; the value is its index in the service's list.
 */
package com.selnelor.dtv.network.service;

public enum EnFontStyle {
    DEFAULT(0),
    MONOSPACED_SERIF(1),
    PROPORTIONAL_SERIF(2),
    MONOSPACED_SANS_SERIF(3),
    PROPORTIONAL_SANS_SERIF(4),
    CASUAL(5),
    CURSIVE(6),
    SMALL_CAPITALS(7);

    private int mIndex = 0;

    private EnFontStyle(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
