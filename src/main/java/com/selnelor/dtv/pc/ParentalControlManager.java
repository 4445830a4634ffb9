/*
 * Abstract parental control, and the rating types it uses.
 */
package com.selnelor.dtv.pc;

/**
 * Groups the rating enums that parental control works with, and declares no methods of its own. In
 * each nested enum the int codes run from 0 in declaration order, and getValue returns that code,
 * so ordinal() gives the same number. None of the enums offers a lookup from a code back to a
 * constant, so a caller holding a code has to match it against getValue.
 */
public abstract class ParentalControlManager {
    public static enum EnCaenType {
        CAEN_E(0),
        CAEN_C(1),
        CAEN_C8(2),
        CAEN_G(3),
        CAEN_PG(4),
        CAEN_14(5),
        CAEN_18(6);

        private int mIndex = 0;

        private EnCaenType(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }
    }

    /**
     * Six levels with codes 0 to 5, and the codes do not line up with EnCaenType even where the
     * names look alike: CAEN_G is 3 but CAFR_G is 1.
     */
    public static enum EnCafrType {
        CAFR_E(0),
        CAFR_G(1),
        CAFR_8(2),
        CAFR_13(3),
        CAFR_16(4),
        CAFR_18(5);

        private int mIndex = 0;

        private EnCafrType(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }
    }

    /**
     * MPAA_NONE at 0 and MPAA_NOT_RATED at 7 sit on either side of the six rated levels, so a
     * range test on the rated levels by code covers 1 to 6 and leaves out both ends.
     */
    public static enum EnMpaaType {
        MPAA_NONE(0),
        MPAA_G(1),
        MPAA_PG(2),
        MPAA_PG13(3),
        MPAA_R(4),
        MPAA_NC17(5),
        MPAA_X(6),
        MPAA_NOT_RATED(7);

        private int mIndex = 0;

        private EnMpaaType(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }
    }

    /**
     * Each combined constant's code is the sum of its parts: DRUGS is 1, VIOLENCE is 2 and SEX is
     * 4, so SEX_VIOL is 4 + 2 = 6 and SEX_VIOL_DRUG is 7. PARENTAL_CONTENT_BUTT, at 8, lies past
     * every combination.
     */
    public static enum EnParentalContent {
        PARENTAL_CONTENT_NONE(0),
        PARENTAL_CONTENT_DRUGS(1),
        PARENTAL_CONTENT_VIOLENCE(2),
        PARENTAL_CONTENT_VIOL_DRUG(3),
        PARENTAL_CONTENT_SEX(4),
        PARENTAL_CONTENT_SEX_DRUG(5),
        PARENTAL_CONTENT_SEX_VIOL(6),
        PARENTAL_CONTENT_SEX_VIOL_DRUG(7),
        PARENTAL_CONTENT_BUTT(8);

        private int mIndex = 0;

        private EnParentalContent(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }
    }

    public static enum EnRrtRegion {
        RRT_REGION_NONE(0),
        RRT_REGION_US(1),
        RRT_REGION_CANADA(2);

        private int mIndex = 0;

        private EnRrtRegion(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }
    }

    /**
     * Has one constant for each rating dimension, matching the suffixes of EnUstvFvType,
     * EnUstvLType, EnUstvSType, EnUstvVType and EnUstvDType. Its code is an index into that list.
     */
    public static enum EnSchemeType {
        SCHEME_USTV_FV(0),
        SCHEME_USTV_L(1),
        SCHEME_USTV_S(2),
        SCHEME_USTV_V(3),
        SCHEME_USTV_D(4);

        private int mIndex = 0;

        private EnSchemeType(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }
    }

    /**
     * Shares constant names with the per-dimension enums below, but not their codes. USTV_PG is 4
     * here and 1 in EnUstvDType, EnUstvLType, EnUstvSType and EnUstvVType, and USTV_14 is 5 here
     * and 2 there. Convert between these enums by name, never by getValue.
     */
    public static enum EnUstvAllType {
        USTV_NONE(0),
        USTV_Y(1),
        USTV_Y7(2),
        USTV_G(3),
        USTV_PG(4),
        USTV_14(5),
        USTV_MA(6);

        private int mIndex = 0;

        private EnUstvAllType(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }
    }

    /**
     * Stops at USTV_14, while EnUstvLType, EnUstvSType and EnUstvVType go on to USTV_MA at 3.
     */
    public static enum EnUstvDType {
        USTV_NONE(0),
        USTV_PG(1),
        USTV_14(2);

        private int mIndex = 0;

        private EnUstvDType(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }
    }

    /**
     * Holds only USTV_NONE and USTV_Y7. USTV_Y7 is 1 here but 2 in EnUstvAllType.
     */
    public static enum EnUstvFvType {
        USTV_NONE(0),
        USTV_Y7(1);

        private int mIndex = 0;

        private EnUstvFvType(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }
    }

    public static enum EnUstvLType {
        USTV_NONE(0),
        USTV_PG(1),
        USTV_14(2),
        USTV_MA(3);

        private int mIndex = 0;

        private EnUstvLType(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }
    }

    public static enum EnUstvSType {
        USTV_NONE(0),
        USTV_PG(1),
        USTV_14(2),
        USTV_MA(3);

        private int mIndex = 0;

        private EnUstvSType(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }
    }

    public static enum EnUstvVType {
        USTV_NONE(0),
        USTV_PG(1),
        USTV_14(2),
        USTV_MA(3);

        private int mIndex = 0;

        private EnUstvVType(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }
    }
}
