/*
 * Order of a video layer.
 */
package com.selnelor.dtv.play;

public enum EnZOrder {
    ;

    private int mIndex = 0;

    private EnZOrder(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
