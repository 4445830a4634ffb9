/*
 * DTMB transponder on the DVB-T transponder base; it reports type DTMB and gets its name from the
 * PM executor by frequency.
 */
package com.huawei.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

public class LocalDTMBChannelDot extends DVBTChannelDotImpl {

    public LocalDTMBChannelDot(DVBTNetwork parent) {
        super(parent);
        TAG = "LocalDTMBChannelDot";
    }

    public LocalDTMBChannelDot(DVBTNetwork parent, int Id, int nFreq, int nSymb,
                               EnModulation enMod, Multiplex.EnVersionType enVer) {
        super(parent, Id, nFreq, nSymb, enMod, enVer);
        TAG = "LocalDTMBChannelDot";
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.DTMB;
    }

    @Override
    public String getName() {
        // The name is fetched from the executor on every call, using the DTMB type and the stored
        // frequency.
        return mPMCommandExecutor.getTpName(EnNetworkType.DTMB, this.mLocalFrequency);
    }

    @Override
    protected boolean isIdAuthorized() {
        // Any ID at or below 16 passes, including negative values such as -1.
        return this.mLocalID <= 16;
    }

}
