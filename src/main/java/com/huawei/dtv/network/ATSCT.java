/*
 * Represents an ATSC terrestrial network built on DVBTNetworkImpl. It produces
 * LocalATSCTChannelDot channels and starts scans through the inherited executors. A channel from
 * createMultiplex is added to the program manager and is returned only if that succeeds, while
 * createTmpMultiplex skips registration. Both depend on mLocalID not being -1. startScan always
 * sets the frequency table from ScanType first, then dispatches to a full ATSC automatic scan or
 * to a frequency scan over this network.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;

/**
 * The ATSC terrestrial network class.
 */
public class ATSCT extends DVBTNetworkImpl {
    /**
     * Constructor
     */
    public ATSCT() {
        // Every constructor replaces the inherited TAG so that this class logs under its own name.
        TAG = "ATSCT";
    }

    /**
     * Constructor
     *
     * @param id Network ID
     * @param name Network name
     * @param isSelect Whether to select the current network as default
     */
    public ATSCT(int id, String name, boolean isSelect) {
        super(id, name, isSelect);
        TAG = "ATSCT";
    }
    /**
     * Constructor
     *
     * @param id Network ID
     * @param tunerID ID of the initial tuner of the network
     * @param name Network name
     * @param isSelect Whether to select the current network as default
     */
    public ATSCT(int id, int tunerID, String name, boolean isSelect) {
        super(id, tunerID, name, isSelect);
        TAG = "ATSCT";
    }

    /**
     * createMultiplex: create a channel and add it to the PM.
     *
     * @return Returns the object reference of the LocalATSCTChannelDot instance if it is successful;
     * null is returned otherwise.
     *
     * @see com.huawei.dtv.network.ATSCT#removeMultiplex
     * @see com.selnelor.dtv.network.Network#createTmpMultiplex
     * @see com.selnelor.dtv.network.Network#getMultiplexList
     */
    @Override
    public Multiplex createMultiplex() {
        Multiplex tp = null;
        // While mLocalID is -1 the network has no ID for the program manager, so no channel is
        // built and null is returned.
        if (mLocalID != -1) {
            LocalATSCTChannelDot tempTP = new LocalATSCTChannelDot(this);
            // The type is given as the literal ATSC_T, the same value getNetworkType returns. A
            // non-zero result from addTP discards the new channel.
            if (0 == mPMCommandExecutor.addTP(EnNetworkType.ATSC_T, mLocalID, tempTP)) {
                tp = tempTP;
            }
        }

        return tp;
    }

    /**
     * create a temporary channel and the lifecycle of the channel ends with the tuner
     *
     * @return Returns the object reference of the LocalATSCTChannelDot instance if it is successful;
     * null is returned otherwise.
     *
     * @see com.huawei.dtv.network.ATSCT#removeMultiplex
     * @see com.selnelor.dtv.network.Network#addMultiplex
     * @see com.selnelor.dtv.network.Network#getMultiplexList
     * @see com.selnelor.dtv.network.Network#createMultiplex
     */
    @Override
    public Multiplex createTmpMultiplex() {
        Multiplex tp = null;
        if (mLocalID != -1) {
            // The channel is returned without any addTP call, so it is never registered with the
            // program manager.
            LocalATSCTChannelDot tempTP = new LocalATSCTChannelDot(this);
            tp = tempTP;
        }
        return tp;
    }


    /**
     * Removes a channel.
     *
     * @param multiplexe The channel that will be deleted
     * @return Returns the delete operation result;
     * -1 is returned if the parameter is invalid.
     *
     * @see com.huawei.dtv.network.ATSCT#createMultiplex
     * @see com.selnelor.dtv.network.Network#createTmpMultiplex
     */
    @Override
    public int removeMultiplex(Multiplex multiplexe) {
        int nRet = -1;
        if (multiplexe != null) {

            // Only LocalATSCTChannelDot instances are removed, by their ID; any other Multiplex
            // returns -1 without contacting the program manager.
            if (multiplexe instanceof LocalATSCTChannelDot) {
                LocalATSCTChannelDot tp = (LocalATSCTChannelDot) multiplexe;
                nRet = mPMCommandExecutor.removeTPByID(tp.getID());
            }
        }
        return nRet;
    }

    /**
     * return the network type of ATSC T Network object
     *
     * @return EnNetworkType.ATSC_T
     *
     * @see com.selnelor.dtv.network.EnNetworkType#ATSC_T
     */
    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.ATSC_T;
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
        // This runs before the base type is examined, so the frequency table changes even for
        // types that end in the unsupported branch.
        mFECommandExecutor.feATSCSetFreqTable(type.getFrequencyTable());
        if (type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
            Log.i(TAG, "ATSC T startScan AUTO_FULL.");
            nRet = mFECommandExecutor.feATSCAutoScan();
        } else if (type.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(TAG, "ATSC T startScan SINGLE_MULTI.");
            // Uses the terrestrial call, feAtscFreqScan, where the cable class calls
            // feAtscCFreqScan.
            nRet = mFECommandExecutor.feAtscFreqScan(this);
        } else {
            Log.e(TAG, "startScan type not support. Type = " + type.toString());
        }

        return nRet;
    }

}
