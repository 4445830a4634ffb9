/*
 * Subtitle for all viewers or for the hard of hearing.
 */
package com.selnelor.dtv.network.service;

public enum EnSubtComponentType {
    NORMAL(0),
    HOH(1);

    private int mIndex = 0;

    private EnSubtComponentType(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
