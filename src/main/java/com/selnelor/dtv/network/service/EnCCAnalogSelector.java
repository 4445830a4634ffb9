/*
 * Analogue closed-caption selector; the value is its index in the service's list.
 */
package com.selnelor.dtv.network.service;

public enum EnCCAnalogSelector {
    DEFAULT(0);

    private int mIndex = 0;

    private EnCCAnalogSelector(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
