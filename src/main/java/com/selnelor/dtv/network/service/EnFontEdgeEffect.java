/*
 * Closed-caption font edge effect; the value is its index in the service's list.
 */
package com.selnelor.dtv.network.service;

public enum EnFontEdgeEffect {
    DEFAULT(0),
    NONE(1),
    RAISED(2),
    DEPRESSED(3),
    UNIFORM(4),
    LEFT_DROP_SHADOW(5),
    RIGHT_DROP_SHADOW(6);

    private int mIndex = 0;

    private EnFontEdgeEffect(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
