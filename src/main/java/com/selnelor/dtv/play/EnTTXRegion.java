/*
 * Teletext region.
 */
package com.selnelor.dtv.play;

public enum EnTTXRegion {
    TTX_REGION_BUTT(0);

    private int mIndex = 0;

    private EnTTXRegion(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    public static EnTTXRegion valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnTTXRegion Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
