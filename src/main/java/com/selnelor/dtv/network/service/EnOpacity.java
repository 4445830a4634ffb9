/*
 * Closed-caption opacity; the value is its index in the service's list.
 */
package com.selnelor.dtv.network.service;

public enum EnOpacity {
    DEFAULT(0),
    SOLID(1),
    FLASH(2),
    TRANSLUCENT(3),
    TRANSPARENT(4);

    private int mIndex = 0;

    private EnOpacity(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
