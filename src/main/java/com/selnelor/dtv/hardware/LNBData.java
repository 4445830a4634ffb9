/*
 * Holds one LNB configuration: the band, the type, low and high LO values, and three unicable
 * settings. All three constructors end in the seven-argument one. After that, the setters change
 * single fields, skipping null enums and non-positive integers, so a rejected call keeps the old
 * value. toString builds a short label from the band, type and LO values. Each nested enum maps
 * its constants to integer codes equal to their ordinals.
 */
package com.selnelor.dtv.hardware;

public class LNBData {
    /**
     * These initializers repeat the no-argument constructor's defaults, and every constructor
     * overwrites them.
     */
    private EnLNBType LNBType = EnLNBType.LNB_SINGLE_LO;
    private int LowLO = 5150;
    private int HightLO = 5150;
    private EnLNBBand LNBBand = EnLNBBand.LNB_BAND_C;
    private EnUNISCRNO UNIScrNo = EnUNISCRNO.NONE;
    private int UNIFreq = 0;
    private EnUNISatID UNISatID = EnUNISatID.NONE;

    public enum EnUNISCRNO {
        CHANNEL_1(0),
        CHANNEL_2(1),
        CHANNEL_3(2),
        CHANNEL_4(3),
        CHANNEL_5(4),
        CHANNEL_6(5),
        CHANNEL_7(6),
        CHANNEL_8(7),
        NONE(8);

        private int mIndex = 0;

        private EnUNISCRNO(int index) {
            this.mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Looks up by ordinal through values(). Because each constant's code equals its ordinal,
         * valueOf(x.getValue()) returns x; for example valueOf(8) is NONE, while -1 or 9 throw
         * IndexOutOfBoundsException.
         */
        public static EnUNISCRNO valueOf(int ordinal) {
            if ((ordinal < 0) || (ordinal >= values().length)) {
                throw new IndexOutOfBoundsException("EnUNISCRNO Invalid ordinal ordinal=" + ordinal);
            }

            return values()[ordinal];
        }
    }

    public enum EnUNISatID {
        SATID_0(0),
        SATID_1(1),
        NONE(2);

        private int mIndex = 0;

        private EnUNISatID(int index) {
            this.mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        public static EnUNISatID valueOf(int ordinal) {
            if ((ordinal < 0) || (ordinal >= values().length)) {
                throw new IndexOutOfBoundsException("EnUNISatID Invalid ordinal ordinal=" + ordinal);
            }

            return values()[ordinal];
        }
    }

    public enum EnLNBBand {
        LNB_BAND_C(0),
        LNB_BAND_KU(1);

        private int mIndex = 0;

        private EnLNBBand(int index) {
            this.mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        public static EnLNBBand valueOf(int ordinal) {
            if ((ordinal < 0) || (ordinal >= values().length)) {
                throw new IndexOutOfBoundsException("EnLNBBand Invalid ordinal=" + ordinal);
            }

            return values()[ordinal];
        }
    }

    public enum EnLNBType {
        LNB_SINGLE_LO(0),
        LNB_DUAL_LO(1),
        LNB_UNICABLE(2);

        private int mIndex = 0;

        private EnLNBType(int index) {
            this.mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Uses the same ordinal lookup as the other nested enums: valueOf(2) is LNB_UNICABLE, and
         * 3 throws.
         */
        public static EnLNBType valueOf(int ordinal) {
            if ((ordinal < 0) || (ordinal >= values().length)) {
                throw new IndexOutOfBoundsException("LNBTYPE Invalid ordinal ordinal=" + ordinal);
            }

            return values()[ordinal];

        }
    }


    /**
     * Stores every argument as given, without the null and positive checks that the setters apply.
     */
    public LNBData(EnLNBBand band, EnLNBType type, int nLow, int nHight, EnUNISCRNO nb, int nFreq, EnUNISatID nSatID) {
        this.LNBBand = band;
        this.LNBType = type;
        this.LowLO = nLow;
        this.HightLO = nHight;
        this.UNIScrNo = nb;
        this.UNIFreq = nFreq;
        this.UNISatID = nSatID;
    }

    /**
     * The unicable fields get NONE, 0 and NONE.
     */
    public LNBData(EnLNBBand band, EnLNBType type, int nLow, int nHight) {
        this(band, type, nLow, nHight, EnUNISCRNO.NONE, 0, EnUNISatID.NONE);
    }

    /**
     * Defaults are C band, single LO, 5150 for both LO values, and unicable fields unset.
     */
    public LNBData() {
        this(EnLNBBand.LNB_BAND_C, EnLNBType.LNB_SINGLE_LO, 5150, 5150, EnUNISCRNO.NONE, 0, EnUNISatID.NONE);
    }


    public void setLNBTYPE(EnLNBType type) {
        // A null type is ignored, so the field keeps its previous value.
        if (null != type) {
            this.LNBType = type;
        }
    }

    public EnLNBType getLNBTYPE() {
        return this.LNBType;
    }

    public void setLNBBAND(EnLNBBand band) {
        if (null != band) {
            this.LNBBand = band;
        }

    }

    public EnLNBBand getLNBBAND() {
        return this.LNBBand;
    }

    public void setHighLO(int hight) {
        // Zero or negative values leave HightLO unchanged; setLowLO and setUNISCRFREQ follow the
        // same rule.
        if (hight > 0) {
            this.HightLO = hight;
        }
    }

    public int getHighLO() {
        return this.HightLO;
    }

    public void setLowLO(int low) {
        if (low > 0) {
            this.LowLO = low;
        }

    }

    public int getLowLO() {
        return this.LowLO;
    }

    public void setUNISCRNO(EnUNISCRNO number) {
        if (null != number) {
            this.UNIScrNo = number;
        }
    }

    public EnUNISCRNO getUNISCRNO() {
        return this.UNIScrNo;
    }

    public void setUNISCRFREQ(int freq) {
        if (freq > 0) {
            this.UNIFreq = freq;
        }
    }

    public int getUNISCRFREQ() {
        return this.UNIFreq;
    }

    public void setUNISATID(EnUNISatID id) {
        if (null != id) {
            this.UNISatID = id;
        }
    }

    public EnUNISatID getUNISATID() {
        return this.UNISatID;
    }

    @Override
    public String toString() {
        // Any band other than LNB_BAND_C, including null, is written as Ku.
        String strBand = "Ku";
        if (LNBBand == EnLNBBand.LNB_BAND_C) {
            strBand = "C";
        }
        String strRet;
        // Dual LO shows both values, e.g. KU band with 9750 and 10600 gives Ku-9750/10600; single
        // LO shows only LowLO, e.g. C-5150.
        if (LNBType == EnLNBType.LNB_DUAL_LO) {
            strRet = strBand + "-" + LowLO + "/" + HightLO;
        } else if (LNBType == EnLNBType.LNB_UNICABLE) {
            strRet = "KU-" + LowLO + "/" + HightLO;
        } else {
            strRet = strBand + "-" + LowLO;
        }

        return strRet;
    }
}
