/*
 * Type of the current CI MMI; NONE is reported when the query fails.
 */
package com.selnelor.dtv.ci;

public enum EnCIMMIType {
    MENU(0),
    LIST(1),
    ENQ(2),
    CLOSE(3),
    TEXT(4),
    NONE(5);

    private int mIndex = 0;

    private EnCIMMIType(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    public static EnCIMMIType valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnCIMMIType Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
