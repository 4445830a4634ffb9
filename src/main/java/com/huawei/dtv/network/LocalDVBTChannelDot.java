/*
 * DVB-T transponder on the DVB-T transponder base; it reports type TERRESTRIAL and gets its name
 * from the PM executor by frequency.
 */
package com.huawei.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

public class LocalDVBTChannelDot extends DVBTChannelDotImpl {

    public LocalDVBTChannelDot(DVBTNetwork parent) {
        super(parent);
        TAG = "LocalDVBTChannelDot";
    }

    /**
     * Bandwidth goes in the fourth position of the DVBTChannelDotImpl constructor, the same
     * position LocalDTMBChannelDot fills with its nSymb argument.
     */
    public LocalDVBTChannelDot(DVBTNetwork parent, int Id, int nFreq, int nBandWidth,
            EnModulation enMod, Multiplex.EnVersionType enVer) {
        super(parent, Id, nFreq, nBandWidth, enMod, enVer);
        TAG = "LocalDVBTChannelDot";
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.TERRESTRIAL;
    }

    @Override
    public String getName() {
        return mPMCommandExecutor.getTpName(EnNetworkType.TERRESTRIAL, this.mLocalFrequency);
    }

    @Override
    protected boolean isIdAuthorized() {
        // Any ID at or below 16 passes, including negative values.
        return this.mLocalID <= 16;
    }

}
