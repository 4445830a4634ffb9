package com.huawei.dtv.network;

import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.selnelor.dtv.network.ScanStatus;

/**
 * Scan status of one tuner. The progress is asked from the DTV service on each call; setData keeps
 * the five values of the service's scan-info reply.
 */
public class LocalScanStatus extends ScanStatus {
    private final int mTunerID;
    private final FECommandExecutor mFECommandExecutor = new FECommandExecutor();
    private final int[] mScanInfo = new int[5];

    public LocalScanStatus(int tunerID) {
        mTunerID = tunerID;
    }

    public void setData(int info0, int info1, int info2, int info3, int info4) {
        mScanInfo[0] = info0;
        mScanInfo[1] = info1;
        mScanInfo[2] = info2;
        mScanInfo[3] = info3;
        mScanInfo[4] = info4;
    }

    @Override
    public int getProgress() {
        return mFECommandExecutor.feGetSearchProgress(mTunerID);
    }
}
