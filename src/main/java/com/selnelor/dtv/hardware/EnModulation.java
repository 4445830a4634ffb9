/*
 * Modulation of a multiplex; the value is the service's modulation code.
 */
package com.selnelor.dtv.hardware;

/**
 * The codes run from 0 to 11 in declaration order, so each code equals its ordinal.
 */
public enum EnModulation {
    QAM16(0),
    QAM32(1),
    QAM64(2),
    QAM128(3),
    QAM256(4),
    QPSK(5),
    PSK8(6),
    APSK16(7),
    APSK32(8),
    VSB8(9),
    VSB16(10),
    DQPSK(11);

    private int mIndex = 0;

    private EnModulation(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * Turns a code back into a constant by ordinal: valueOf(5) gives QPSK and valueOf(11) gives
     * DQPSK, while valueOf(12) or valueOf(-1) throws IndexOutOfBoundsException.
     */
    public static EnModulation valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnModulation Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
