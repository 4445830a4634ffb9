/*
 * ATSC cable transponder on the DVB-C transponder base; it reports type ATSC_CAB and gets its name
 * from the PM executor by frequency.
 */
package com.huawei.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

/**
 * local ATSCC
 */
public class LocalATSCCChannelDot extends DVBCChannelDotImpl {

    public LocalATSCCChannelDot(DVBCNetwork parent) {
        super(parent);
        TAG = "LocalATSCCChannelDot";
    }

    public LocalATSCCChannelDot(DVBCNetwork parent, int Id, int nFreq, int nSymb,
                                EnModulation enMod, Multiplex.EnVersionType enVer) {
        super(parent, Id, nFreq, nSymb, enMod, enVer);
        TAG = "LocalATSCCChannelDot";
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.ATSC_CAB;
    }

    @Override
    public String getName() {
        return mPMCommandExecutor.getTpName(EnNetworkType.ATSC_CAB, this.mLocalFrequency);
    }

    /**
     * True only for ID 16 exactly, while LocalDVBCChannelDot accepts any ID up to 16.
     */
    @Override
    public boolean isIdAuthorized() {
        return this.mLocalID == 16;
    }

    @Override
    public boolean isSymbRateCanChange(int nSymbRate) {
        // The bound is strict, so a rate equal to MIN_DATE_VALUE is refused here but accepted by
        // LocalDVBCChannelDot.
        return nSymbRate > MIN_DATE_VALUE;
    }

}
