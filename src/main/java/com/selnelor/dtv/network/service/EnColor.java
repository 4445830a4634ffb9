/*
 * Closed-caption colour; the value is its index in the service's list.
 */
package com.selnelor.dtv.network.service;

public enum EnColor {
    DEFAULT(0);

    private int mIndex = 0;

    private EnColor(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
