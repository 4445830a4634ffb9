/*
 * Stream type of an audio stream, by the service's code.
 */
package com.selnelor.dtv.network.service;

public enum EnStreamType {
    DEFAULT(0);

    private int mIndex = 0;

    private EnStreamType(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    public static EnStreamType valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnStreamType Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
