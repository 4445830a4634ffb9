/*
 * ATSC terrestrial transponder on the DVB-T transponder base; it reports type ATSC_T and gets its
 * display name from the PM executor by frequency.
 */
package com.huawei.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

public class LocalATSCTChannelDot extends DVBTChannelDotImpl {

    public LocalATSCTChannelDot(DVBTNetwork parent) {
        super(parent);
        TAG = "LocalATSCTChannelDot";
    }

    public LocalATSCTChannelDot(DVBTNetwork parent, int Id, int nFreq, int nSymb,
                                EnModulation enMod, Multiplex.EnVersionType enVer) {
        super(parent, Id, nFreq, nSymb, enMod, enVer);
        TAG = "LocalATSCTChannelDot";
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.ATSC_T;
    }

    @Override
    public String getName() {
        // The name is looked up on each call, so it follows the frequency currently stored.
        return mPMCommandExecutor.getTpName(EnNetworkType.ATSC_T, this.mLocalFrequency);
    }

    @Override
    protected boolean isIdAuthorized() {
        // Only ID 16 passes, while the other terrestrial variants accept any ID up to 16.
        return this.mLocalID == 16;
    }
}
