/*
 * Kind of relation of relevant events.
 */
package com.selnelor.dtv.epg;

public enum EnRelevantType {
    PROGRAMME(0),
    SERIES(1),
    RECOMMENDATION(2);

    private int mIndex = 0;

    private EnRelevantType(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
