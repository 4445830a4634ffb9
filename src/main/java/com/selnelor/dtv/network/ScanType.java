/*
 * Mutable set of scan options: base scan type, result mode, NIT and SDT use, frequency step, ATV
 * direction, network id, scramble, TV/radio and transmission filters, and frequency table. Each
 * option is a plain field with a setter and getter that store and return it unchecked, so null is
 * kept as given. Options never set keep their field defaults, and no call order is needed.
 */
package com.selnelor.dtv.network;

import com.selnelor.dtv.channel.EnScrambleFilter;
import com.selnelor.dtv.channel.EnTVRadioFilter;
import com.selnelor.dtv.channel.EnTransmissionTypeFilter;

public class ScanType {

    public enum EnResultMode {
        UPDATE(1),
        REPLACE(2),
        REINSTALL(3);

        private int mIndex = 0;

        private EnResultMode(int nIndex) {
            mIndex = nIndex;
        }

        public int getValue() {
            return mIndex;
        }

        /**
         * Takes the ordinal 0 to 2, not the number from getValue: valueOf(0) is UPDATE, whose
         * getValue is 1, and anything outside 0 to 2 throws IndexOutOfBoundsException.
         */
        public static EnResultMode valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("EnScanMode Invalid ordinal=" + ordinal);
            }
            return values()[ordinal];
        }

        @Override
        public String toString() {
            // The text comes from mIndex rather than the constant name, so REINSTALL prints as
            // RE-INSTALL; the fallback only holds for an index outside 1 to 3, which no constant
            // has.
            String mode = "Invalid Mode";
            switch (this.mIndex) {
                case 1:
                    mode = "UPDATE";
                    break;
                case 2:
                    mode = "REPLACE";
                    break;
                case 3:
                    mode = "RE-INSTALL";
                    break;
                default:
                    break;
            }
            return mode;
        }
    }


    /**
     * Result mode defaults to REPLACE until setResultMode is called.
     */
    private EnResultMode mResultMode = EnResultMode.REPLACE;

    public EnResultMode getResultMode() {
        return mResultMode;
    }

    public void setResultMode(EnResultMode enScanMode) {
        mResultMode = enScanMode;
    }

    public static enum EnBaseScanType {
        SINGLE_MULTI,
        AUTO_FULL,
        BLIND,
        ZONE,
        STEP,
        AUTO_FULL_FIRST,
        ATV_MANUAL,
        ATV_FINE,
    }

    /**
     * NIT and SDT use start off, the step at 0 and the ATV direction as not forward.
     */
    private boolean mNitTag = false;
    private boolean mSdtTag = false;
    private boolean mAtvForward = false;
    private int mFrequencyStep = 0;
    /**
     * Network id defaults to 65535 until setNetworkId replaces it.
     */
    private int mNetworkId = 65535;

    /**
     * Base type defaults to BLIND and all three filters to ALL.
     */
    private EnBaseScanType mScanType = EnBaseScanType.BLIND;
    private EnScrambleFilter mCAType = EnScrambleFilter.ALL;
    private EnTVRadioFilter mGroupType = EnTVRadioFilter.ALL;
    private EnTransmissionTypeFilter mTransmissionType = EnTransmissionTypeFilter.ALL;

    /**
     * Frequency table defaults to ATSC_AUTO.
     */
    private EnFrequencyTable mFreqTable = EnFrequencyTable.ATSC_AUTO;

    public void setBaseType(EnBaseScanType baseType) {
        mScanType = baseType;
    }

    public EnBaseScanType getBaseType() {
        return mScanType;
    }

    public void setNetworkId(int nId) {
        mNetworkId = nId;
    }

    public int getNetworkId() {
        return mNetworkId;
    }

    public void enableNit(boolean enable) {
        mNitTag = enable;
    }

    public boolean isEnableNit() {
        return mNitTag;
    }

    public void enableSdt(boolean enable) {
        mSdtTag = enable;
    }

    public boolean isEnableSdt() {
        return mSdtTag;
    }

    public void setFrequencyStep(int step) {
        mFrequencyStep = step;
    }

    public int getFrequencyStep() {
        return mFrequencyStep;
    }

    public void setAtvScanDirection(boolean forward) {
        mAtvForward = forward;
    }

    public boolean isAtvScanForward() {
        return mAtvForward;
    }

    public void setFTAFilter(EnScrambleFilter enumType) {
        mCAType = enumType;
    }

    public EnScrambleFilter getFTAFilter() {
        return mCAType;
    }

    public void setTVRadioFilter(EnTVRadioFilter enumType) {
        mGroupType = enumType;
    }

    public EnTVRadioFilter getTVRadioFilter() {
        return mGroupType;
    }

    public void setTransmissionTypeFilter(EnTransmissionTypeFilter enumType) {
        mTransmissionType = enumType;
    }

    public EnTransmissionTypeFilter getTransmissionTypeFilter() {
        return mTransmissionType;
    }

    public void setFrequencyTable(EnFrequencyTable enumType) {
        mFreqTable = enumType;
    }

    public EnFrequencyTable getFrequencyTable() {
        return mFreqTable;
    }

    /**
     * Frequency table choices held in mFreqTable and returned by getFrequencyTable, with ATSC_AUTO
     * as the default.
     */
    public static enum EnFrequencyTable {
        ATSC_AUTO, ATSC_STD, ATSC_HRC, ATSC_IRC,
    }

}
