/*
 * Teletext region.
 */
package com.selnelor.dtv.play;

/**
 * Teletext character regions coded by declaration position, with TTX_REGION_BUTT at 6 after the
 * six regions.
 */
public enum EnTTXRegion {
    TTX_REGION_WEST_EUROPE(0),
    TTX_REGION_EAST_EUROPE(1),
    TTX_REGION_TURKISH_GREEK(2),
    TTX_REGION_CYRILLIC(3),
    TTX_REGION_ARABIC(4),
    TTX_REGION_FARSI(5),
    TTX_REGION_BUTT(6);

    private int mIndex = 0;

    private EnTTXRegion(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * Indexes values() by code, so valueOf(6) returns TTX_REGION_BUTT instead of throwing. Only
     * codes below 0 or above 6 fail.
     */
    public static EnTTXRegion valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnTTXRegion Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
