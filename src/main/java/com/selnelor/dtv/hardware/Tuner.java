/*
 * Declares the abstract operations of a tuner. These cover connecting to and disconnecting from a
 * Multiplex, and reading the tuned multiplex, lock status, signal type, modulation, strength,
 * quality, SNR, BER list and code rate. They also cover setting and reading antenna power, whose
 * states EnTerAntennaPower encodes as integers. Most operations return an int.
 */
package com.selnelor.dtv.hardware;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

import java.util.ArrayList;

public abstract class Tuner {
    public enum EnTerAntennaPower {
        OFF(0),
        ON(1),
        INVALID(2);

        private int mIndex = 0;

        private EnTerAntennaPower(int index) {
            this.mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Converts by ordinal, which equals each constant's code: valueOf(1) is ON, valueOf(2) is
         * INVALID, and -1 or 3 throw IndexOutOfBoundsException.
         */
        public static EnTerAntennaPower valueOf(int ordinal) {
            if ((ordinal < 0) || (ordinal >= values().length)) {
                throw new IndexOutOfBoundsException("TERANTENNAPOWER Invalid ordinal=" + ordinal);
            }

            return values()[ordinal];
        }
    }

    public abstract int connect(Multiplex tuningOption);

    public abstract int connect(Multiplex tuningOption, int ctrlWord, boolean bScrambled);

    public abstract int disconnect();

    public abstract Multiplex getTuningMultiplexe();

    public abstract EnTunerStatus getTunerStatus();

    public abstract int getTunerID();

    public abstract EnNetworkType getSignalType();

    public abstract EnModulation getModulation();

    public abstract int getSignalStrength();

    public abstract int getSignalQuality();

    public abstract int getSNR();

    public abstract int getSignalVersion();

    public abstract ArrayList<Integer> getBER();

    public abstract int setTerAntennaPower(EnTerAntennaPower antennaPower);

    public abstract EnTerAntennaPower getTerAntennaPower();

    public abstract EnCodeRate getCodeRate();

}
