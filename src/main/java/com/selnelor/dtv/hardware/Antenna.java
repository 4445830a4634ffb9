/*
 * Abstract satellite antenna: LNB, switches, DiSEqC ports and motor of one satellite.
 */
package com.selnelor.dtv.hardware;

/**
 * Every setter returns an int, while every getter returns its value or enum directly. The nested
 * enums convert constants to codes through getValue, and all except EnLNBPowerSwitch and
 * EnFilterPolarity also convert codes back through a static valueOf that looks up by ordinal.
 */
public abstract class Antenna {
    public abstract int setMotorPositionID(int positionID);

    public abstract int gotoMotorPositionID(int positionID);

    public abstract int save();

    public abstract int recover();

    public abstract EnSwitchType get22KSwitch();

    public abstract EnDiSEqC10Port getDiSEqC10Port();

    public abstract EnDiSEqC11Port getDiSEqC11Port();

    /**
     * The DiSEqC 2.0 port reuses the EnDiSEqC10Port type, so it is limited to NONE and PORT_1 to
     * PORT_4, while the 1.1 port has sixteen ports.
     */
    public abstract EnDiSEqC10Port getDiSEqC20Port();

    public abstract EnDiSEqCType getDiSEqCType();

    public abstract LNBData getLNBData();

    public abstract int setLNBData(LNBData lnbData);

    public abstract EnLNBPowerSwitch getLNBPower();

    public abstract EnLNBVoltageSwitch getLNBVoltage();

    public abstract int getMotorPositionID();

    /**
     * The motor type is Motor.EnMotorType, an enum nested in Motor, not one of the enums below.
     */
    public abstract Motor.EnMotorType getMotorType();

    public abstract int getSatelliteID();

    public abstract EnToneBurstSwitchType getToneBurstSwtich();

    public abstract int set22KSwitch(EnSwitchType switchtype);

    public abstract int setDiSEqC10Port(EnDiSEqC10Port port);

    public abstract int setDiSEqC11Port(EnDiSEqC11Port port);

    public abstract int setDiSEqC20Port(EnDiSEqC10Port port);

    public abstract int setDiSEqCType(EnDiSEqCType dType);

    public abstract int setLNBPower(EnLNBPowerSwitch enLNBPower);

    public abstract int setLNBVoltage(EnLNBVoltageSwitch lnbVoltage);

    public abstract int setMotorType(Motor.EnMotorType motoType);

    public abstract int setToneBurstSwtich(EnToneBurstSwitchType switchtype);

    public abstract EnFilterPolarity getPolarity();

    public abstract int setPolarity(EnFilterPolarity polarity);

    public abstract int getLongitude();

    public abstract int setLongitude(int longitude);

    /**
     * LNB type, Unicable SCR number and Unicable satellite id use enums nested in LNBData, while
     * the SCR frequency is a plain int.
     */
    public abstract LNBData.EnLNBType getLnbType();

    public abstract int setLnbType(LNBData.EnLNBType lnbtype);

    public abstract LNBData.EnUNISCRNO getUnicableScrNo();

    public abstract int setUnicableScrNo(LNBData.EnUNISCRNO scrNo);

    public abstract int getUnicableScrFreq();

    public abstract int setUnicableScrFreq(int freq);

    public abstract LNBData.EnUNISatID getUnicableSatId();

    public abstract int setUnicableSatId(LNBData.EnUNISatID satId);

    /**
     * The codes 0 to 2 equal the ordinals, so getValue and valueOf are inverses: valueOf(2) gives
     * ON, and ON.getValue() gives 2.
     */
    public static enum EnSwitchType {
        NONE(0),
        OFF(1),
        ON(2);

        private int mIndex = 0;

        private EnSwitchType(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Looks up by position in values(), not by mIndex, so it finds the constant with a given
         * code only while every code equals its ordinal. A negative or too large input, for
         * example valueOf(3), throws IndexOutOfBoundsException, and the message carries the
         * ordinal.
         */
        public static EnSwitchType valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("EnSwitchType Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];
        }
    }

    public static enum EnToneBurstSwitchType {
        AUTO(0),
        BURST_A(1),
        BURST_B(2);

        private int mIndex = 0;

        private EnToneBurstSwitchType(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Accepts 0 to 2: valueOf(1) gives BURST_A, and valueOf(3) throws.
         */
        public static EnToneBurstSwitchType valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("EnToneBurstSwitchType Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];
        }
    }

    /**
     * Only getValue is offered here, with OFF as 0 and ON as 1; there is no int-to-constant
     * valueOf.
     */
    public static enum EnLNBPowerSwitch {
        OFF(0),
        ON(1);

        private int mIndex = 0;

        private EnLNBPowerSwitch(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }
    }

    public static enum EnLNBVoltageSwitch {
        AUTO(0),
        V13(1),
        V18(2);

        private int mIndex = 0;

        private EnLNBVoltageSwitch(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * valueOf(1) gives V13 and valueOf(2) gives V18; anything outside 0 to 2 throws
         * IndexOutOfBoundsException.
         */
        public static EnLNBVoltageSwitch valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("EnLNBVoltageSwitch Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];
        }
    }

    /**
     * NONE takes code 0, so DISEQC10 through DISEQC20 take codes 1 to 4 in declaration order.
     */
    public static enum EnDiSEqCType {
        NONE(0),
        DISEQC10(1),
        DISEQC11(2),
        DISEQC12(3),
        DISEQC20(4);

        private int mIndex = 0;

        private EnDiSEqCType(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Accepts 0 to 4: valueOf(4) gives DISEQC20, and valueOf(5) throws.
         */
        public static EnDiSEqCType valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("EnDiSEqCType Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];
        }
    }

    /**
     * NONE holds code 0, so each port's code equals its number; PORT_3, for example, is 3.
     */
    public static enum EnDiSEqC10Port {
        NONE(0),
        PORT_1(1),
        PORT_2(2),
        PORT_3(3),
        PORT_4(4);

        private int mIndex = 0;

        private EnDiSEqC10Port(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Accepts 0 to 4: valueOf(0) gives NONE, and valueOf(5) throws.
         */
        public static EnDiSEqC10Port valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("EnDiSEqC10Port Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];
        }
    }

    /**
     * Holds NONE plus sixteen ports, with each port's code equal to its number.
     */
    public static enum EnDiSEqC11Port {
        NONE(0),
        PORT_1(1),
        PORT_2(2),
        PORT_3(3),
        PORT_4(4),
        PORT_5(5),
        PORT_6(6),
        PORT_7(7),
        PORT_8(8),
        PORT_9(9),
        PORT_10(10),
        PORT_11(11),
        PORT_12(12),
        PORT_13(13),
        PORT_14(14),
        PORT_15(15),
        PORT_16(16);

        private int mIndex = 0;

        private EnDiSEqC11Port(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Accepts 0 to 16: valueOf(16) gives PORT_16, and valueOf(17) throws
         * IndexOutOfBoundsException.
         */
        public static EnDiSEqC11Port valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("EnDiSEqC11Port Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];
        }
    }

    /**
     * There is no valueOf here. The codes are AUTO 0, H 1 and V 2.
     */
    public static enum EnFilterPolarity {
        AUTO(0),
        H(1),
        V(2);

        private int mIndex = 0;

        private EnFilterPolarity(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }
    }
}
