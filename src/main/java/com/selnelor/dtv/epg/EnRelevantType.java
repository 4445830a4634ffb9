/*
 * Kind of relation of relevant events.
 */
package com.selnelor.dtv.epg;

public enum EnRelevantType {
    DEFAULT(0);

    private int mIndex = 0;

    private EnRelevantType(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
