/*
 * Represents an ATSC cable network built on DVBCNetworkImpl. It creates LocalATSCCChannelDot
 * channels and starts scans through the executors it inherits. createMultiplex registers a new
 * channel with the program manager via mPMCommandExecutor, whereas createTmpMultiplex only builds
 * one in memory; both require mLocalID to be something other than -1. startScan loads the
 * frequency table from ScanType and then runs either a full automatic scan or a frequency scan
 * over this network.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;

/**
 * The ATSC cable network class.
 */
public class ATSCC extends DVBCNetworkImpl {
    /**
     * Constructor
     */
    public ATSCC() {
        // Each constructor overwrites the inherited TAG so that log lines from this class carry
        // its own name.
        TAG = "ATSCC";
    }

    /**
     * Constructor
     *
     * @param id Network ID
     * @param name Network name
     * @param isSelect Whether to select the current network as default
     */
    public ATSCC(int id, String name, boolean isSelect) {
        super(id, name, isSelect);
        TAG = "ATSCC";
    }
    /**
     * Constructor
     *
     * @param id Network ID
     * @param tunerID ID of the initial tuner of the network
     * @param name Network name
     * @param isSelect Whether to select the current network as default
     */
    public ATSCC(int id, int tunerID, String name, boolean isSelect) {
        super(id, tunerID, name, isSelect);
        TAG = "ATSCC";
    }

    /**
     * createMultiplex: create a channel and add it to the PM
     *
     * @return Returns the object reference of the Multiplexe instance if it is successful;
     * null is returned otherwise.
     *
     * @see com.huawei.dtv.network.ATSCC#removeMultiplex
     * @see com.selnelor.dtv.network.Network#createTmpMultiplex
     * @see com.selnelor.dtv.network.Network#getMultiplexList
     */
    @Override
    public Multiplex createMultiplex() {
        Multiplex tp = null;
        // A value of -1 in mLocalID means the network has no ID to register the channel under, so
        // null is returned.
        if (-1 != mLocalID) {
            LocalATSCCChannelDot tempTP = new LocalATSCCChannelDot(this);
            // The channel is registered under ATSC_CAB, taken from getNetworkType. If addTP
            // returns anything but 0, the new object is dropped and null is returned.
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
     * @see com.huawei.dtv.network.ATSCC#removeMultiplex
     * @see com.huawei.dtv.network.ATSCC#createMultiplex
     * @see com.selnelor.dtv.network.Network#getMultiplexList
     * @see com.selnelor.dtv.network.Network#addMultiplex
     */
    @Override
    public Multiplex createTmpMultiplex() {
        Multiplex tp = null;
        if (mLocalID != -1) {
            LocalATSCCChannelDot tempTP = new LocalATSCCChannelDot(this);
            // This channel is not passed to addTP, so it exists only in memory and the program
            // manager does not hold it.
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
     * @see com.selnelor.dtv.network.Network#addMultiplex
     * @see com.selnelor.dtv.network.Network#createTmpMultiplex
     */
    @Override
    public int removeMultiplex(Multiplex multiplexe) {
        int nRet = -1;
        if (multiplexe != null) {
            // Channels of any other class are left alone and -1 is returned. Removal is done by
            // the channel's ID, not by the object.
            if (multiplexe instanceof LocalATSCCChannelDot) {
                LocalATSCCChannelDot tp = (LocalATSCCChannelDot) multiplexe;
                nRet = mPMCommandExecutor.removeTPByID(tp.getID());
            }
        }
        return nRet;
    }

    /**
     * return the network type of ATSC C Network object.
     *
     * @return EnNetworkType.ATSC_CAB
     *
     * @see com.selnelor.dtv.network.EnNetworkType#ATSC_CAB
     */
    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.ATSC_CAB;
    }
    /**
     * Sets the network search type and starts the search.
     *
     * @param type The network search type and setting parameters.
     * @return Returns 0 to indicate that the operation is successful;
     * returns -1 to indicate that the operation fails if the parameter is invalid.
     */
    @Override
    public int startScan(ScanType type) {
        int nRet = -1;
        if (type == null) {
            Log.i(TAG, "FAIL,the param is null, type=");
            return nRet;
        }
        // The frequency table is applied before the scan type is checked, so it is set even when
        // the type is unsupported and the method returns -1.
        mFECommandExecutor.feATSCSetFreqTable(type.getFrequencyTable());
        if (type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
            Log.i(TAG, "ATSC C startScan AUTO_FULL.");
            nRet = mFECommandExecutor.feATSCAutoScan();
        } else if (type.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(TAG, "ATSC C startScan SINGLE_MULTI.");
            // Uses the cable variant, feAtscCFreqScan, and passes this network object to it.
            nRet = mFECommandExecutor.feAtscCFreqScan(this);
        } else {
            Log.e(TAG, "startScan type not support. Type = " + type.toString());
        }

        return nRet;
    }

}
