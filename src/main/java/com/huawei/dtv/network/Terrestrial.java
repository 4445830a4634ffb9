/*
 * Specializes the DVB-T network implementation for terrestrial reception. It sets the log tag,
 * creates and removes LocalDVBTChannelDot multiplexes through the inherited PMCommandExecutor, and
 * routes scan requests to the inherited FECommandExecutor. Multiplexes are created only when the
 * inherited local ID is not -1.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;

public class Terrestrial extends DVBTNetworkImpl {

    /**
     * Each constructor overwrites the inherited TAG after the superclass constructor has run.
     */
    public Terrestrial() {
        TAG = "Terrestrial";
    }

    public Terrestrial(int id, String name, boolean isSelect) {
        super(id, name, isSelect);
        TAG = "Terrestrial";
    }

    public Terrestrial(int id, int tunerID, String name, boolean isSelect) {
        super(id, tunerID, name, isSelect);
        TAG = "Terrestrial";
    }

    @Override
    public Multiplex createMultiplex() {
        Multiplex tp = null;
        int nRet = -1;
        // addTP must return 0 for the new channel dot to be returned; otherwise the result is
        // null.
        if (mLocalID != -1) {
            LocalDVBTChannelDot tempTP = new LocalDVBTChannelDot(this);
            nRet = mPMCommandExecutor.addTP(EnNetworkType.TERRESTRIAL, mLocalID, tempTP);
            if (nRet == 0) {
                tp = tempTP;
            }
        }

        return tp;
    }

    @Override
    public Multiplex createTmpMultiplex() {
        Multiplex tp = null;

        // Builds an in-memory channel dot without storing it, unlike createMultiplex.
        if (mLocalID != -1) {
            LocalDVBTChannelDot tempTP = new LocalDVBTChannelDot(this);
            tp = tempTP;
        }

        return tp;
    }

    @Override
    public int removeMultiplex(Multiplex multiplexe) {
        int nRet = -1;

        // Only LocalDVBTChannelDot instances are removed; null or any other type returns -1.
        if (null != multiplexe && multiplexe instanceof LocalDVBTChannelDot) {
            LocalDVBTChannelDot tp = (LocalDVBTChannelDot) multiplexe;
            nRet = mPMCommandExecutor.removeTPByID(tp.getID());
        }

        return nRet;
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.TERRESTRIAL;
    }

    @Override
    public int startScan(ScanType type) {
        int nRet = -1;
        if (type == null) {
            Log.i(TAG, "FAIL,the param is null, type=");
            return nRet;
        } else if (type.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(TAG, "startScan SINGLE_MULTI== ");
            // Zero or one entry in the scan list picks a single-frequency scan; two or more pick a
            // multi-frequency scan.
            if (mLstScanTPs.size() <= 1) {
                nRet = mFECommandExecutor.feDvbtSingleFreqScan(this, type);
            } else {
                nRet = mFECommandExecutor.feDvbtMultiFreqScan(this, type);
            }
        } else if (type.getBaseType() == ScanType.EnBaseScanType.ZONE) {
            // ZONE and any base type not handled here leave the result at -1.
            Log.e(TAG, "startScan zone== not support");
        } else if (type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
            Log.i(TAG, "startScan auto== ");
            nRet = mFECommandExecutor.feDvbtAutoScan(this, type);
        } else {
            Log.i(TAG, "unknow type");
        }
        return nRet;
    }

}
