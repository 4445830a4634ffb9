/*
 * ISDB-T transponder on the DVB-T transponder base that reports type ISDB_TER; ISDBT builds this
 * type in createMultiplex, and it is the only type ISDBT's removeMultiplex accepts.
 */
package com.huawei.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

/**
 * local ISDBT 频点
 */
public class LocalISDBTChannelDot extends DVBTChannelDotImpl {

    public LocalISDBTChannelDot(DVBTNetwork parent) {
        super(parent);
        TAG = "LocalISDBTChannelDot";
    }

    public LocalISDBTChannelDot(DVBTNetwork parent, int Id, int nFreq, int nBandWidth,
            EnModulation enMod, Multiplex.EnVersionType enVer) {
        super(parent, Id, nFreq, nBandWidth, enMod, enVer);
        TAG = "LocalISDBTChannelDot";
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.ISDB_TER;
    }

    @Override
    public String getName() {
        // The name comes from the executor on each call, using ISDB_TER and the stored frequency.
        return mPMCommandExecutor.getTpName(EnNetworkType.ISDB_TER, this.mLocalFrequency);
    }

    @Override
    protected boolean isIdAuthorized() {
        // Any ID up to and including 16 passes.
        return this.mLocalID <= 16;
    }
}
