/*
 * Modulation of a multiplex; the value is the service's modulation code.
 */
package com.selnelor.dtv.hardware;

public enum EnModulation {
    QAM64(0);

    private int mIndex = 0;

    private EnModulation(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    public static EnModulation valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnModulation Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
