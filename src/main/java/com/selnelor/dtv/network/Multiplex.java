/*
 * Abstract multiplex, also an SIElement, that exposes its ID, name, owning network, version and
 * frequency, with setters that return an int. EnVersionType pairs each version with a value equal
 * to its ordinal, so getValue and valueOf round-trip.
 */
package com.selnelor.dtv.network;

import com.selnelor.dtv.network.si.SIElement;

public abstract class Multiplex implements SIElement {

    public abstract int getID();
    public abstract String getName();

    public abstract Network getBelongNetwork();

    public abstract EnVersionType getVersion();
    public abstract int setVersion(EnVersionType version);

    public abstract int setFrequency(int frequency);
    public abstract int getFrequency();


    public enum EnVersionType {
        Version_1(0),
        Version_2(1),
        Version_all(2);

        /**
         * constructor.
         *
         * @param index index
         */
        private EnVersionType(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Indexes values() by ordinal; for example 2 gives Version_all, while -1 or 3 throws
         * IndexOutOfBoundsException.
         */
        public static EnVersionType valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException(
                        "EnVersionType Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];
        }

        private int mIndex = 0;
    }
}
