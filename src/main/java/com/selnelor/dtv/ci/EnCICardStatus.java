/*
 * Status of the CI card; CARD_UNKNOWN is reported when the query fails.
 */
package com.selnelor.dtv.ci;

public enum EnCICardStatus {
    CARD_ABSENT(0),
    CARD_INSERTED(1),
    CARD_READY(2),
    CARD_UNKNOWN(3);

    private int mIndex = 0;

    private EnCICardStatus(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    public static EnCICardStatus valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnCICardStatus Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
