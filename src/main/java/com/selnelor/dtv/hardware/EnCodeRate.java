/*
 * Maps code rates to integer codes and back: each constant stores an integer, getValue returns it,
 * and the static valueOf(int) turns an integer back into a constant. The codes run from 0 to 36 in
 * declaration order, so each constant's code equals its ordinal. valueOf never throws, and any
 * integer with no matching constant comes back as CODE_RATE_AUTO.
 */
package com.selnelor.dtv.hardware;

public enum EnCodeRate {
    /**
     * Code 0 is also the fallback that valueOf returns for unknown input, so a decoded
     * CODE_RATE_AUTO may come from an explicit 0 or from an out-of-range number.
     */
    CODE_RATE_AUTO(0),
    CODE_RATE_1_2(1),
    CODE_RATE_2_3(2),
    CODE_RATE_3_4(3),
    CODE_RATE_4_5(4),
    CODE_RATE_5_6(5),
    CODE_RATE_6_7(6),
    CODE_RATE_7_8(7),
    CODE_RATE_8_9(8),
    CODE_RATE_9_10(9),
    CODE_RATE_1_4(10),
    CODE_RATE_1_3(11),
    CODE_RATE_2_5(12),
    CODE_RATE_3_5(13),
    CODE_RATE_13_45(14),
    CODE_RATE_9_20(15),
    CODE_RATE_11_20(16),
    CODE_RATE_5_9_L(17),
    CODE_RATE_26_45_L(18),
    CODE_RATE_23_36(19),
    CODE_RATE_25_36(20),
    CODE_RATE_13_18(21),
    CODE_RATE_1_2_L(22),
    CODE_RATE_8_15_L(23),
    CODE_RATE_26_45(24),
    CODE_RATE_3_5_L(25),
    CODE_RATE_28_45(26),
    CODE_RATE_7_9(27),
    CODE_RATE_77_90(28),
    CODE_RATE_2_3_L(29),
    CODE_RATE_32_45(30),
    CODE_RATE_11_15(31),
    CODE_RATE_11_45(32),
    CODE_RATE_4_15(33),
    CODE_RATE_14_45(34),
    CODE_RATE_7_15(35),
    CODE_RATE_8_15(36);

    /**
     * Holds the integer code passed to the constructor; every constant passes one, so the
     * initializer 0 never survives.
     */
    private int mIndex = 0;

    private EnCodeRate(int nIndex) {
        this.mIndex = nIndex;
    }

    /**
     * Returns the stored code, which valueOf(int) reverses; for example CODE_RATE_3_4.getValue()
     * is 3, and valueOf(3) yields CODE_RATE_3_4 again.
     */
    public int getValue() {
        return mIndex;
    }

    /**
     * Overloads the compiler-generated valueOf(String) with an int parameter. It walks an if-else
     * chain that compares value against each constant's getValue() in declaration order. The codes
     * are distinct, so at most one branch matches and the order does not change the result.
     * Example: valueOf(17) reaches the CODE_RATE_5_9_L branch, while valueOf(37) or valueOf(-1)
     * match nothing and end in the final else.
     */
    public static EnCodeRate valueOf(int value) {
        // Preset to the fallback so ret already holds a constant; every path below reassigns it
        // anyway.
        EnCodeRate ret = EnCodeRate.CODE_RATE_AUTO;
        if (value == EnCodeRate.CODE_RATE_AUTO.getValue()) {
            ret = EnCodeRate.CODE_RATE_AUTO;
        } else if (value == EnCodeRate.CODE_RATE_1_2.getValue()) {
            ret = EnCodeRate.CODE_RATE_1_2;
        } else if (value == EnCodeRate.CODE_RATE_2_3.getValue()) {
            ret = EnCodeRate.CODE_RATE_2_3;
        } else if (value == EnCodeRate.CODE_RATE_3_4.getValue()) {
            ret = EnCodeRate.CODE_RATE_3_4;
        } else if (value == EnCodeRate.CODE_RATE_4_5.getValue()) {
            ret = EnCodeRate.CODE_RATE_4_5;
        } else if (value == EnCodeRate.CODE_RATE_5_6.getValue()) {
            ret = EnCodeRate.CODE_RATE_5_6;
        } else if (value == EnCodeRate.CODE_RATE_6_7.getValue()) {
            ret = EnCodeRate.CODE_RATE_6_7;
        } else if (value == EnCodeRate.CODE_RATE_7_8.getValue()) {
            ret = EnCodeRate.CODE_RATE_7_8;
        } else if (value == EnCodeRate.CODE_RATE_8_9.getValue()) {
            ret = EnCodeRate.CODE_RATE_8_9;
        } else if (value == EnCodeRate.CODE_RATE_9_10.getValue()) {
            ret = EnCodeRate.CODE_RATE_9_10;
        } else if (value == EnCodeRate.CODE_RATE_1_4.getValue()) {
            ret = EnCodeRate.CODE_RATE_1_4;
        } else if (value == EnCodeRate.CODE_RATE_1_3.getValue()) {
            ret = EnCodeRate.CODE_RATE_1_3;
        } else if (value == EnCodeRate.CODE_RATE_2_5.getValue()) {
            ret = EnCodeRate.CODE_RATE_2_5;
        } else if (value == EnCodeRate.CODE_RATE_3_5.getValue()) {
            ret = EnCodeRate.CODE_RATE_3_5;
        } else if (value == EnCodeRate.CODE_RATE_13_45.getValue()) {
            ret = EnCodeRate.CODE_RATE_13_45;
        } else if (value == EnCodeRate.CODE_RATE_9_20.getValue()) {
            ret = EnCodeRate.CODE_RATE_9_20;
        } else if (value == EnCodeRate.CODE_RATE_11_20.getValue()) {
            ret = EnCodeRate.CODE_RATE_11_20;
        } else if (value == EnCodeRate.CODE_RATE_5_9_L.getValue()) {
            ret = EnCodeRate.CODE_RATE_5_9_L;
        } else if (value == EnCodeRate.CODE_RATE_26_45_L.getValue()) {
            ret = EnCodeRate.CODE_RATE_26_45_L;
        } else if (value == EnCodeRate.CODE_RATE_23_36.getValue()) {
            ret = EnCodeRate.CODE_RATE_23_36;
        } else if (value == EnCodeRate.CODE_RATE_25_36.getValue()) {
            ret = EnCodeRate.CODE_RATE_25_36;
        } else if (value == EnCodeRate.CODE_RATE_13_18.getValue()) {
            ret = EnCodeRate.CODE_RATE_13_18;
        } else if (value == EnCodeRate.CODE_RATE_1_2_L.getValue()) {
            ret = EnCodeRate.CODE_RATE_1_2_L;
        } else if (value == EnCodeRate.CODE_RATE_8_15_L.getValue()) {
            ret = EnCodeRate.CODE_RATE_8_15_L;
        } else if (value == EnCodeRate.CODE_RATE_26_45.getValue()) {
            ret = EnCodeRate.CODE_RATE_26_45;
        } else if (value == EnCodeRate.CODE_RATE_3_5_L.getValue()) {
            ret = EnCodeRate.CODE_RATE_3_5_L;
        } else if (value == EnCodeRate.CODE_RATE_28_45.getValue()) {
            ret = EnCodeRate.CODE_RATE_28_45;
        } else if (value == EnCodeRate.CODE_RATE_7_9.getValue()) {
            ret = EnCodeRate.CODE_RATE_7_9;
        } else if (value == EnCodeRate.CODE_RATE_77_90.getValue()) {
            ret = EnCodeRate.CODE_RATE_77_90;
        } else if (value == EnCodeRate.CODE_RATE_2_3_L.getValue()) {
            ret = EnCodeRate.CODE_RATE_2_3_L;
        } else if (value == EnCodeRate.CODE_RATE_32_45.getValue()) {
            ret = EnCodeRate.CODE_RATE_32_45;
        } else if (value == EnCodeRate.CODE_RATE_11_15.getValue()) {
            ret = EnCodeRate.CODE_RATE_11_15;
        } else if (value == EnCodeRate.CODE_RATE_11_45.getValue()) {
            ret = EnCodeRate.CODE_RATE_11_45;
        } else if (value == EnCodeRate.CODE_RATE_4_15.getValue()) {
            ret = EnCodeRate.CODE_RATE_4_15;
        } else if (value == EnCodeRate.CODE_RATE_14_45.getValue()) {
            ret = EnCodeRate.CODE_RATE_14_45;
        } else if (value == EnCodeRate.CODE_RATE_7_15.getValue()) {
            ret = EnCodeRate.CODE_RATE_7_15;
        } else if (value == EnCodeRate.CODE_RATE_8_15.getValue()) {
            ret = EnCodeRate.CODE_RATE_8_15;
        } else {
            ret = EnCodeRate.CODE_RATE_AUTO;
        }

        return ret;
    }
}
