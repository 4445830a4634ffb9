/*
 * Favourite group; FAV_ALL stands for every group.
 */
package com.selnelor.dtv.channel;

/**
 * Each of the 17 groups has a code equal to its ordinal, from 0 for FAV_ALL to 16 for FAV_16, and
 * getValue returns that code, so FAV_3 gives 3.
 */
public enum EnFavTag {
    FAV_ALL(0),
    FAV_1(1),
    FAV_2(2),
    FAV_3(3),
    FAV_4(4),
    FAV_5(5),
    FAV_6(6),
    FAV_7(7),
    FAV_8(8),
    FAV_9(9),
    FAV_10(10),
    FAV_11(11),
    FAV_12(12),
    FAV_13(13),
    FAV_14(14),
    FAV_15(15),
    FAV_16(16);

    private int mIndex = 0;

    private EnFavTag(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
