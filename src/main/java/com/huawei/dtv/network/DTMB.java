/*
 * Implements a DTMB network on DVBTNetworkImpl. It produces LocalDTMBChannelDot channels through
 * the inherited program-manager executor and starts DTMB scans through the inherited front-end
 * executor. Registered channels come from createMultiplex and in-memory ones from
 * createTmpMultiplex, and both need mLocalID to be other than -1. startScan picks a
 * single-frequency, multi-frequency or automatic scan from the ScanType base type and the number
 * of frequencies queued in mLstScanTPs.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;

/**
 * The DTMB network class.
 */
public class DTMB extends DVBTNetworkImpl {
    /**
     * Constructor
     */
    public DTMB() {
        // Each constructor sets the inherited TAG so that log output names this class.
        TAG = "DTMB";
    }

    /**
     * Constructor
     *
     * @param id Network ID
     * @param name Network name
     * @param isSelect Whether to select the current network as default
     */
    public DTMB(int id, String name, boolean isSelect) {
        super(id, name, isSelect);
        TAG = "DTMB";
    }
    /**
     * Constructor
     *
     * @param id Network ID
     * @param tunerID ID of the initial tuner of the network
     * @param name Network name
     * @param isSelect Whether to select the current network as default
     */
    public DTMB(int id, int tunerID, String name, boolean isSelect) {
        super(id, tunerID, name, isSelect);
        TAG = "DTMB";
    }

    /**
     * createMultiplex: Create a channel and add it to the PM.
     *
     * @return Returns the object reference of the LocalDTMBChannelDot instance if it is successful;
     * null is returned otherwise.
     *
     * @see com.huawei.dtv.network.DTMB#removeMultiplex
     * @see com.selnelor.dtv.network.Network#createTmpMultiplex
     * @see com.selnelor.dtv.network.Network#getMultiplexList
     */
    @Override
    public Multiplex createMultiplex() {
        Multiplex tp = null;
        // A network whose mLocalID is still -1 cannot own channels, so null is returned.
        if (mLocalID != -1) {
            LocalDTMBChannelDot tempTP = new LocalDTMBChannelDot(this);
            // Registered under the literal DTMB type; if addTP returns anything but 0, the channel
            // is discarded and null is returned.
            if (0 == mPMCommandExecutor.addTP(EnNetworkType.DTMB, mLocalID, tempTP)) {
                tp = tempTP;
            }
        }

        return tp;
    }

    /**
     * create a temporary channel and the lifecycle of the channel ends with the tuner
     *
     * @return Returns the object reference of the LocalDTMBChannelDot instance if it is successful;
     * null is returned otherwise.
     *
     * @see com.huawei.dtv.network.DTMB#removeMultiplex
     */
    @Override
    public Multiplex createTmpMultiplex() {
        Multiplex tp = null;
        if (mLocalID != -1) {
            // The channel is returned without addTP, so it lives only in memory.
            LocalDTMBChannelDot tempTP = new LocalDTMBChannelDot(this);
            tp = tempTP;
        }

        return tp;
    }


    /**
     * remove a channel.
     *
     * @param multiplexe The channel that will be deleted
     * @return Returns the delete operation result;
     * -1 is returned if the parameter is invalid.
     *
     * @see com.huawei.dtv.network.DTMB#createTmpMultiplex
     * @see com.huawei.dtv.network.DTMB#createMultiplex
     */
    @Override
    public int removeMultiplex(Multiplex multiplexe) {
        int nRet = -1;
        if (multiplexe != null) {

            // Any Multiplex that is not a LocalDTMBChannelDot returns -1; matching channels are
            // removed by their ID.
            if (multiplexe instanceof LocalDTMBChannelDot) {
                LocalDTMBChannelDot tp = (LocalDTMBChannelDot) multiplexe;
                nRet = mPMCommandExecutor.removeTPByID(tp.getID());
            }
        }

        return nRet;
    }

    /**
     * Return the network type of a DTMB network object.
     *
     * @return EnNetworkType.DTMB
     *
     * @see com.selnelor.dtv.network.EnNetworkType#DTMB
     */
    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.DTMB;
    }

    /**
     * Sets the network search type and starts the search.
     *
     * @param type Specifies the network search type that needs to be set.
     * @return Returns 0 to indicate that the operation is successful;
     * returns -1 to indicate that the operation fails
     * if the parameter is invalid.Returns an integer to indicate the scanning result.
     */
    @Override
    public int startScan(ScanType type) {
        int nRet = -1;
        if (type == null) {
            Log.i(TAG, "FAIL,the param is null, type=");
            return nRet;
        }
        if (type.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(TAG, "startScan SINGLE_MULTI== ");
            // Zero or one queued frequency runs the single-frequency scan; two or more, for
            // example three entries in mLstScanTPs, run the multi-frequency scan.
            if (mLstScanTPs.size() <= 1) {
                nRet = mFECommandExecutor.feDtmbSingleFreqScan(this, type);
            } else {
                nRet = mFECommandExecutor.feDtmbMultiFreqScan(this, type);
            }

        } else if (type.getBaseType() == ScanType.EnBaseScanType.ZONE) {//NO ZONE in DTMB
            // ZONE scans are not handled for DTMB, so -1 is returned.
            Log.e(TAG, "startScan zone== not support");
        } else if (type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
            Log.i(TAG, "startScan auto== ");
            // Unlike the DVB-C class, the automatic scan here does not check the NIT or SDT flags
            // before starting.
            nRet = mFECommandExecutor.feDtmbAutoScan(this, type);
        } else {
            Log.i(TAG, "unknow type");
        }

        return nRet;
    }

}
