/*
 * Digital closed-caption selector; the value is its index in the service's list.
 */
package com.selnelor.dtv.network.service;

public enum EnCCDigitalSelector {
    SERVICE1(0),
    SERVICE2(1),
    SERVICE3(2),
    SERVICE4(3),
    SERVICE5(4),
    SERVICE6(5);

    private int mIndex = 0;

    private EnCCDigitalSelector(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
