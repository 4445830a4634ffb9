/*
 * Closed-caption font edge effect; the value is its index in the service's list.
 */
package com.selnelor.dtv.network.service;

public enum EnFontEdgeEffect {
    DEFAULT(0);

    private int mIndex = 0;

    private EnFontEdgeEffect(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
