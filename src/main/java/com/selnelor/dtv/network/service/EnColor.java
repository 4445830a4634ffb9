/*
 * Closed-caption colour; the value is its index in the service's list.
 */
package com.selnelor.dtv.network.service;

public enum EnColor {
    DEFAULT(0),
    WHITE(1),
    BLACK(2),
    RED(3),
    GREEN(4),
    BLUE(5),
    YELLOW(6),
    MAGENTA(7),
    CYAN(8);

    private int mIndex = 0;

    private EnColor(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
