/*
 * ISDB-T network that creates and removes ISDBT transponders through the PM executor, and sends
 * each scan to the ISDB-T search command on the FE executor that matches the scan type's base
 * type.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;

public class ISDBT extends DVBTNetworkImpl {

    /**
     * Uses the no-argument base constructor, so the deliver ID stays -1 and both createMultiplex
     * and createTmpMultiplex return null.
     */
    public ISDBT() {
        TAG = "ISDBT";
    }

    public ISDBT(int id, String name, boolean isSelect) {
        super(id, name, isSelect);
        TAG = "ISDBT";
    }

    public ISDBT(int id, int tunerID, String name, boolean isSelect) {
        super(id, tunerID, name, isSelect);
        TAG = "ISDBT";
    }

    @Override
    public Multiplex createMultiplex() {
        Multiplex tp = null;
        // The transponder is returned only after addTP has registered it under this deliver ID
        // with result 0; otherwise the result is null.
        if (mLocalID != -1) {
            LocalISDBTChannelDot tempTP = new LocalISDBTChannelDot(this);
            if (mPMCommandExecutor.addTP(EnNetworkType.ISDB_TER, mLocalID, tempTP) == CMD_RETURN_VALUE_SUCCESS) {
                tp = tempTP;
            }
        }
        return tp;
    }

    @Override
    public Multiplex createTmpMultiplex() {
        Multiplex tp = null;
        if (mLocalID != -1) {
            // Built in memory only, with no addTP call, so it is not added to the stored table.
            LocalISDBTChannelDot tempTP = new LocalISDBTChannelDot(this);
            tp = tempTP;
        }
        return tp;
    }

    @Override
    public int removeMultiplex(Multiplex multiplexe) {
        int nRet = -1;
        // Null or any other Multiplex type gives -1 without a command.
        if (multiplexe != null && multiplexe instanceof LocalISDBTChannelDot) {
            LocalISDBTChannelDot tp = (LocalISDBTChannelDot) multiplexe;
            nRet = mPMCommandExecutor.removeTPByID(tp.getID());
        }
        return nRet;
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.ISDB_TER;
    }

    @Override
    public int startScan(final ScanType type) {
        int nRet = -1;

        if (null == type) {
            Log.i(TAG, "FAIL,the param is null, type=");
            return nRet;
        }
        if (type.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(TAG, "startScan SINGLE_MULTI== ");
            // 单频点搜索时, 注意判断是否选择了所有频点, 如果是, 还是需要按照多频点搜索；
            if (this.mLstScanTPs.size() <= 1)
                nRet = mFECommandExecutor.feIsdbtSingleFreqScan(this, type);
            else
                nRet = mFECommandExecutor.feIsdbtMultiFreqScan(this, type);
        } else if (type.getBaseType() == ScanType.EnBaseScanType.ZONE) {
            // 暂不支持
            Log.e(TAG, "startScan zone== not support ");
            nRet = -1;
        } else if (type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
            Log.i(TAG, "startScan auto== ");
            nRet = mFECommandExecutor.feIsdbtAutoScan(this, type);
        } else {
            // nRet keeps its initial -1 here, so unknown types report failure.
            Log.i(TAG, "unknow type");
        }

        return nRet;
    }

}
