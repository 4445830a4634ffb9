/*
 * Sort key of the channel list, by the service's sort code.
 */
package com.selnelor.dtv.channel;

public enum EnSortType {
    SORT_BY_NAME(0),
    SORT_BY_FREQUENCY(1),
    SORT_BY_LCN(2),
    SORT_BY_HD_FTA(3),
    SORT_BY_SERVICE_HANDLE(4),
    SORT_BY_ORIGINAL_ID(5),
    SORT_BY_CA(6),
    SORT_BY_FAVOURITE(7),
    SORT_BY_LCN2(8);

    private int mIndex = 0;

    private EnSortType(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
