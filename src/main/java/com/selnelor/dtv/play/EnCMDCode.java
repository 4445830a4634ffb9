/*
 * Teletext command.
 */
package com.selnelor.dtv.play;

public enum EnCMDCode {
    DEFAULT(0);

    private int mIndex = 0;

    private EnCMDCode(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
