/*
 * Implements a DVB-C network on DVBCNetworkImpl. It makes LocalDVBCChannelDot channels, removes
 * them by ID, restores saved tables and chooses among several front-end scan procedures. Every
 * constructor also creates a CfgCommandExecutor, which startScan uses to store the scan's network
 * ID in the configuration before any scan command is issued. Channel creation and removal go
 * through the inherited mPMCommandExecutor, and scanning goes through the inherited
 * mFECommandExecutor.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.commandexecutor.CfgCommandExecutor;

/**
 * The DVB-C network interface class.
 */
public class Cable extends DVBCNetworkImpl {
    /**
     * The configuration key under which startScan stores the network ID taken from ScanType.
     */
    private static final String SYS_NETWORKID_CODE_KEY = "u16NetworkId";
    private CfgCommandExecutor mCfgCommandExecutor = null;

    /**
     * Constructor
     */
    public Cable() {
        TAG = "Cable";
        mCfgCommandExecutor = new CfgCommandExecutor();
    }

    /**
     * Constructor
     *
     * @param id Network ID
     * @param name Network name
     * @param isSelect Whether to select the current network as default
     */
    public Cable(int id, String name, boolean isSelect) {
        super(id, name, isSelect);
        TAG = "Cable";
        mCfgCommandExecutor = new CfgCommandExecutor();
    }
    /**
     * Constructor
     *
     * @param id Network ID
     * @param tunerID ID of the initial tuner of the network
     * @param name Network name
     * @param isSelect Whether to select the current network as default
     */
    public Cable(int id, int tunerID, String name, boolean isSelect) {
        super(id, tunerID, name, isSelect);
        TAG = "Cable";
        mCfgCommandExecutor = new CfgCommandExecutor();
    }

    /**
     * createMultiplex: create a channel and add it to the PM.
     *
     * @return Returns the object reference of the Multiplexe instance if it is successful;
     * null is returned otherwise.
     *
     * @see com.huawei.dtv.network.Cable#removeMultiplex
     * @see com.selnelor.dtv.network.Network#createTmpMultiplex
     * @see com.selnelor.dtv.network.Network#getMultiplexList
     */
    @Override
    public Multiplex createMultiplex() {
        Multiplex tp = null;
        // As with the other network types, no channel is built while mLocalID is -1.
        if (mLocalID != -1) {
            LocalDVBCChannelDot tempTP = new LocalDVBCChannelDot(this);
            // A channel is handed back only if the program manager accepts it with a result of 0;
            // otherwise null is returned.
            if (0 == mPMCommandExecutor.addTP(getNetworkType(), mLocalID, tempTP)) {
                tp = tempTP;
            }
        }

        return tp;
    }

    /**
     * create a temporary channel and the lifecycle of the channel ends with the tuner
     *
     * @return Returns the object reference of the Multiplexe instance if it is successful;
     * null is returned otherwise.
     *
     * @see com.huawei.dtv.network.Cable#removeMultiplex
     * @see com.selnelor.dtv.network.Network#getMultiplexList
     * @see com.selnelor.dtv.network.Network#addMultiplex
     * @see com.huawei.dtv.network.Cable#createMultiplex
     */
    @Override
    public Multiplex createTmpMultiplex() {
        Multiplex tp = null;
        if (mLocalID != -1) {
            LocalDVBCChannelDot tempTP = new LocalDVBCChannelDot(this);
            // The channel is built but not added with addTP, so the program manager does not hold
            // it.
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
     * @see com.huawei.dtv.network.Cable#createTmpMultiplex
     * @see com.huawei.dtv.network.Cable#createMultiplex
     */
    @Override
    public int removeMultiplex(Multiplex multiplexe) {
        int nRet = -1;
        if (multiplexe != null) {

            // Only DVB-C channel objects are removed, by their ID; anything else yields -1.
            if (multiplexe instanceof LocalDVBCChannelDot) {
                LocalDVBCChannelDot tp = (LocalDVBCChannelDot) multiplexe;
                nRet = mPMCommandExecutor.removeTPByID(tp.getID());
            }
        }

        return nRet;
    }

    /**
     * return the network type of DVB C Network object.
     *
     * @return EnNetworkType.CABLE
     *
     * @see com.selnelor.dtv.network.EnNetworkType#CABLE
     */
    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.CABLE;
    }

    /**
     * recoveryScanResult: restore all tables to recover the scan result.
     *
     * @return The result of restoring the tables.
     *
     * @see com.huawei.dtv.channel.EnTableType
     */
    @Override
    public int recoveryScanResult() {
        Log.d(TAG, "==recoveryScanResult==");

        // Restores every table type at once through EnTableType.ALL and returns the executor's
        // result unchanged.
        return mPMCommandExecutor.restoreTable(EnTableType.ALL);
    }

    /**
     * Sets the network search type and starts the search.
     *
     * @param type Specifies the network search type that needs to be set.
     * @return Returns 0 to indicate that the operation is successful;
     * returns -1 to indicate that the operation fails if the parameter is invalid.
     */
    @Override
    public int startScan(ScanType type) {
        int nRet = -1;
        if (type == null) {
            Log.i(TAG, "FAIL,the param is null type");
            return nRet;
        }
        Log.d(TAG, "set networkid " + type.getNetworkId());
        // This is written before the type check, so the network ID is stored even for ZONE or
        // unknown types, which then return -1.
        mCfgCommandExecutor.cfgSetInt(SYS_NETWORKID_CODE_KEY, type.getNetworkId());
        if (type.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(TAG, "startScan SINGLE_MULTI== ");
            // With zero or one frequency in the inherited mLstScanTPs, a single-frequency scan is
            // run; two or more frequencies switch to the multi-frequency scan.
            if (mLstScanTPs.size() <= 1) {
                nRet = mFECommandExecutor.feDvbcSingleFreqScan(this, type);
            } else {
                nRet = mFECommandExecutor.feDvbcMultilFreqScan(this, type);
            }

        } else if (type.getBaseType() == ScanType.EnBaseScanType.ZONE) {//NO ZONE in DVB-C
            // ZONE is not handled for DVB-C, so nRet stays -1.
            Log.e(TAG, "startScan zone== not support ");
        } else if (type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
            Log.i(TAG, "startScan auto== " + type.isEnableNit());
            // An automatic scan runs only when both NIT and SDT are disabled. If either is
            // enabled, the request is served by a single-frequency scan with the same ScanType.
            // Example: NIT on and SDT off goes to feDvbcSingleFreqScan.
            if (!(type.isEnableNit() || type.isEnableSdt())) {
                nRet = mFECommandExecutor.feDvbcAutoScan(this, type);
            } else {
                nRet = mFECommandExecutor.feDvbcSingleFreqScan(this, type);
            }

        } else if (type.getBaseType() == ScanType.EnBaseScanType.STEP) {
            Log.i(TAG, "startScan step== ");
            nRet = mFECommandExecutor.feDvbcSteppingScan(this, type);
        } else if (type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL_FIRST) {
            Log.i(TAG, "startScan AUTO_FULL_FIRST== ");
            // AUTO_FULL_FIRST has its own executor entry point, separate from the plain AUTO_FULL
            // scans above.
            nRet = mFECommandExecutor.feDvbcAutoScanFirstFreq(this, type);
        } else {
            Log.i(TAG, "unknown network type");
        }

        return nRet;
    }

}
