/*
 * Closed-caption font style; the value is its index in the service's list.
 */
package com.selnelor.dtv.network.service;

public enum EnFontStyle {
    DEFAULT(0);

    private int mIndex = 0;

    private EnFontStyle(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
