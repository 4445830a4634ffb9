/*
 * Closed-caption standard; the value is the service's caption type bit.
 */
package com.selnelor.dtv.network.service;

public enum EnClosedCaptionType {
    CC608(1),
    CC708(2),
    CCARIB(4),
    CCBUTT(8);

    private int mIndex = 0;

    private EnClosedCaptionType(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
