/*
 * Abstract satellite transponder: a multiplex with symbol rate and polarity.
 */
package com.selnelor.dtv.network;

/**
 * Symbol rate and polarity each have a getter and a setter that returns an int.
 */
public abstract class DVBSTransponder extends Multiplex {
    public abstract int getSymbolRate();

    public abstract int setSymbolRate(int symbolRate);

    public abstract int setPolarity(EnPolarity polarity);

    public abstract EnPolarity getPolarity();

    /**
     * The codes 0 to 3 equal the ordinals. This enum is separate from Antenna.EnFilterPolarity,
     * where H is code 1, whereas HORIZONTAL here is 0.
     */
    public static enum EnPolarity {
        HORIZONTAL(0),
        VERTICAL(1),
        LEFT_CIRCULAR(2),
        RIGHT_CIRCULAR(3);

        private int mIndex = 0;

        private EnPolarity(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * valueOf(1) gives VERTICAL, while input below 0 or above 3 throws
         * IndexOutOfBoundsException naming the ordinal.
         */
        public static EnPolarity valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("EnPolarity Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];
        }
    }
}
