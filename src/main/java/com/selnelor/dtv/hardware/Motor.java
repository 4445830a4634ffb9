/*
 * Declares the operations a motor implementation must provide: two forms of move, setting a limit,
 * switching auto rotation and stopping, each returning an int. Three enums give the arguments
 * integer codes. EnMotorType and EnLimitType convert codes by ordinal and throw on out-of-range
 * input. EnMotorMoveType matches on its own codes and falls back to CONTINUE.
 */
package com.selnelor.dtv.hardware;

public abstract class Motor {
    public enum EnMotorType {
        NONE(0),
        DISEQC12(1),
        USALS(2);

        private int mIndex = 0;

        private EnMotorType(int index) {
            this.mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        public static EnMotorType valueOf(int ordinal) {
            if ((ordinal < 0) || (ordinal >= values().length)) {
                throw new IndexOutOfBoundsException("MotorType Invalid ordinal=" + ordinal);
            }

            return values()[ordinal];
        }
    }

    public enum EnMotorMoveType {
        CONTINUE(0),
        SLOW(1),
        /**
         * FAST's code 5 differs from its ordinal 2, so this enum cannot be converted through
         * values()[ordinal].
         */
        FAST(5);

        private int mIndex = 0;

        private EnMotorMoveType(int nIndex) {
            this.mIndex = nIndex;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Matches by getValue(): valueOf(5) gives FAST, but valueOf(2), which is FAST's ordinal,
         * matches nothing and returns CONTINUE, as does any other unlisted int.
         */
        public static EnMotorMoveType valueOf(int value) {
            if (value == EnMotorMoveType.CONTINUE.getValue()) {
                return EnMotorMoveType.CONTINUE;
            } else if (value == EnMotorMoveType.SLOW.getValue()) {
                return EnMotorMoveType.SLOW;
            } else if (value == EnMotorMoveType.FAST.getValue()) {
                return EnMotorMoveType.FAST;
            }

            return EnMotorMoveType.CONTINUE;
        }
    }

    public enum EnLimitType {
        DISABLE(0),
        EAST(1),
        WEST(2);

        private int mIndex = 0;

        private EnLimitType(int index) {
            this.mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        public static EnLimitType valueOf(int ordinal) {
            if ((ordinal < 0) || (ordinal >= values().length)) {
                throw new IndexOutOfBoundsException("LimitType Invalid ordinal=" + ordinal);
            }

            return values()[ordinal];
        }
    }

    public abstract int move(EnMotorMoveType direction, boolean bMoveStep);

    public abstract int move(int step, boolean bMoveDirection);

    public abstract int setLimit(EnLimitType threshold);

    public abstract int setAutoRolationSwitch(boolean bOpen);

    public abstract int stopMove();


}
