/*
 * Analogue closed-caption selector; the value is its index in the service's list.
 */
package com.selnelor.dtv.network.service;

public enum EnCCAnalogSelector {
    CC1(0),
    CC2(1),
    CC3(2),
    CC4(3),
    TEXT1(4),
    TEXT2(5),
    TEXT3(6),
    TEXT4(7);

    private int mIndex = 0;

    private EnCCAnalogSelector(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
