/*
 * DVB-C cable transponder on the DVB-C transponder base; it reports type CABLE and gets its name
 * from the PM executor by frequency.
 */
package com.huawei.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

public class LocalDVBCChannelDot extends DVBCChannelDotImpl {

    public LocalDVBCChannelDot(DVBCNetwork parent) {
        super(parent);
        TAG = "LocalDVBCChannelDot";
    }

    public LocalDVBCChannelDot(DVBCNetwork parent, int Id, int nFreq, int nSymb,
                               EnModulation enMod, Multiplex.EnVersionType enVer) {
        super(parent, Id, nFreq, nSymb, enMod, enVer);
        TAG = "LocalDVBCChannelDot";
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.CABLE;
    }

    @Override
    public String getName() {
        return mPMCommandExecutor.getTpName(EnNetworkType.CABLE, this.mLocalFrequency);
    }

    @Override
    public boolean isIdAuthorized() {
        // Any ID at or below 16 passes, including negative ones.
        return this.mLocalID <= 16;
    }

    @Override
    public boolean isSymbRateCanChange(int nSymbRate) {
        // The bound is inclusive, so a symbol rate equal to MIN_DATE_VALUE is accepted, while
        // LocalATSCCChannelDot requires a greater value.
        return nSymbRate >= MIN_DATE_VALUE;
    }
}
