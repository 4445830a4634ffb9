/*
 * Base terrestrial network that keeps its deliver ID, tuner ID, country string and selection flag
 * locally, and hands all table and scan work to two command executors created for each instance.
 * Multiplex lists are read from the PM executor in pages of FREQUENCYLIST_MAX_SIZE. The scan list
 * is held in memory and set by callers before a scan. Tuner and scan-status objects are built on
 * first request and then cached. Subclasses supply the network type, multiplex creation and
 * removal, and the scan start.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanStatus;
import com.selnelor.dtv.network.ScanType;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.hardware.LocalTuner;

import java.util.ArrayList;
import java.util.List;

public abstract class DVBTNetworkImpl extends DVBTNetwork {
    /**
     * Static, so one value is shared by every subclass; each subclass constructor that assigns it
     * changes the tag used by all instances from then on.
     */
    protected static String TAG = "ATSCT";

    protected LocalTuner mLocalTuner = null;
    protected int mLocalTunerID = 0;
    protected ScanStatus mLocalScanStatus = null;
    /**
     * -1 means no deliver system is set; getMultiplexes and getTuner then return null.
     */
    protected int mLocalID = -1;
    protected String mName = null;
    protected boolean bLocalSelect = false;
    /**
     * Transponders for the next scan; setScanMultiplexes replaces the reference instead of
     * copying, so the caller's list and this field are the same object.
     */
    protected List<Multiplex> mLstScanTPs = new ArrayList<Multiplex>();
    protected FECommandExecutor mFECommandExecutor = null;
    protected PMCommandExecutor mPMCommandExecutor = null;

    public DVBTNetworkImpl(int id, int tunerID, String name, boolean isSelect) {
        mLocalID = id;
        mLocalTunerID = tunerID;
        mName = name;
        bLocalSelect = isSelect;
        mFECommandExecutor = new FECommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }

    protected static final int TUNER_ID_IVALIDATE = -1;
    protected static final int DELIVER_ID_IVALIDATE = -1;
    protected static final int CMD_RETURN_VALUE_SUCCESS = 0;
    /**
     * Page size asked for on each executor call when reading multiplex lists.
     */
    protected static final int FREQUENCYLIST_MAX_SIZE = 200;

    public DVBTNetworkImpl() {
        // Leaves the deliver ID at -1 but sets the tuner ID to 0, so getScanStatues still works
        // while getTuner returns null.
        this(DELIVER_ID_IVALIDATE, 0, null, false);
    }

    public DVBTNetworkImpl(int id, String name, boolean isSelect) {
        this(id, 0, name, isSelect);
    }

    @Override
    public abstract EnNetworkType getNetworkType();

    @Override
    public String getCountry() {
        return this.mName;
    }

    @Override
    public List<Multiplex> getPresetMultiplexes() {
        List<Multiplex> lstRet = new ArrayList<Multiplex>();
        Log.i(TAG, "getPresetMultiplexes deliver id =" + this.mLocalID);
        // The count only decides whether to read at all; the loop below stops on a null or empty
        // page, not when nCount entries have been read.
        int nCount = mPMCommandExecutor.getPresetTPCount(getNetworkType());
        Log.i(TAG, "getPresetMultiplexes nCount =" + nCount);
        if (nCount > 0) {
            int nStartIndex = 0;
            List<Multiplex> lstGetTP = mPMCommandExecutor.getPresetTPList(getNetworkType(), this,
                    nStartIndex, FREQUENCYLIST_MAX_SIZE);
            while (lstGetTP != null && lstGetTP.size() > 0) {
                lstRet.addAll(lstGetTP);
                // update index
                nStartIndex = lstRet.size();
                lstGetTP = mPMCommandExecutor.getPresetTPList(getNetworkType(), this,
                        nStartIndex, FREQUENCYLIST_MAX_SIZE);
            }
        }
        return lstRet;
    }

    public void setID(int mID) {
        this.mLocalID = mID;
    }

    @Override
    public int getID() {
        return this.mLocalID;
    }

    @Override
    public Multiplex getMultiplexById(int nID) {
        // Negative IDs give null without calling the executor.
        if (nID >= 0)
            return mPMCommandExecutor.getTPByID(nID);
        return null;
    }

    @Override
    public abstract Multiplex createMultiplex();

    @Override
    public abstract Multiplex createTmpMultiplex();

    @Override
    public abstract int removeMultiplex(Multiplex multiplexe);

    @Override
    public List<Multiplex> getMultiplexes() {
        List<Multiplex> lstRet = new ArrayList<Multiplex>();
        // Returns null for an unset deliver ID, but an empty list when the deliver system has no
        // transponders.
        if (mLocalID > -1) {
            Log.i(TAG, "getMultiplexes deliver id =" + this.mLocalID);
            int nCount = mPMCommandExecutor.getTPCountByDeliverID(mLocalID);
            Log.i(TAG, "getMultiplexes nCount =" + nCount);
            if (nCount > 0) {
                int nStartIndex = 0;
                List<Multiplex> lstGetTP = mPMCommandExecutor.getTPList(getNetworkType(), this,
                        nStartIndex, FREQUENCYLIST_MAX_SIZE);
                while (lstGetTP != null && lstGetTP.size() > 0) {
                    lstRet.addAll(lstGetTP);
                    // update index
                    nStartIndex = lstRet.size();
                    lstGetTP = mPMCommandExecutor.getTPList(getNetworkType(), this, nStartIndex,
                            FREQUENCYLIST_MAX_SIZE);
                }
            }
            return lstRet;
        }
        return null;
    }

    @Override
    public List<Multiplex> getScanMultiplexes() {
        return this.mLstScanTPs;
    }

    @Override
    public int recoverMultiplexes() {
        // Restores every table type, while saveMultiplexes below saves only the TP table.
        return mPMCommandExecutor.restoreTable(EnTableType.ALL);
    }

    @Override
    public int saveMultiplexes() {
        return mPMCommandExecutor.saveTable(EnTableType.TP);
    }

    @Override
    public void setScanMultiplexes(List<Multiplex> tpLists) {
        // A null list is ignored, so the previous scan list stays in place.
        if (null == tpLists) {
            Log.e(TAG, "setScanMultiplexes tpLists is null");
            return;
        }

        this.mLstScanTPs = tpLists;
    }

    @Override
    public ScanStatus getScanStatues() {
        if (mLocalTunerID == TUNER_ID_IVALIDATE) {
            return null;
        } else {
            // Created once for the current tuner ID and reused on later calls.
            if (mLocalScanStatus == null) {
                mLocalScanStatus = new LocalScanStatus(mLocalTunerID);
            }
            return this.mLocalScanStatus;
        }
    }

    @Override
    public Tuner getTuner() {
        Tuner retTuner = null;
        // Needs both a non-negative tuner ID and a set deliver ID; the cached tuner keeps the IDs
        // it was built with, even if setID is called later.
        if ((this.mLocalTunerID > -1) && (-1 != mLocalID)) {
            if (mLocalTuner == null) {
                mLocalTuner = new LocalTuner(this.mLocalTunerID, this.mLocalID);
            }

            retTuner = mLocalTuner;
        }
        return retTuner;
    }

    public int getTunerID() {
        return this.mLocalTunerID;
    }

    @Override
    public int recoveryScanResult() {
        Log.d(TAG, "==recoveryScanResult==");
        return mPMCommandExecutor.restoreTable(EnTableType.ALL);
    }

    @Override
    public int saveScanResult() {
        Log.d(TAG, "==saveScanResult==");
        return mPMCommandExecutor.saveTable(EnTableType.ALL);
    }

    @Override
    public abstract int startScan(ScanType type);

    @Override
    public int pauseScan() {
        return mFECommandExecutor.fePauseSearch();
    }

    @Override
    public int resumeScan() {
        return mFECommandExecutor.feResumeSearch();
    }

    @Override
    public int stopScan(boolean bSync) {
        Log.d(TAG, "stopScan== bSync=" + bSync);
        return mFECommandExecutor.feStopSearch(bSync);
    }

    @Override
    public boolean isSelected() {
        return this.bLocalSelect;
    }

    @Override
    public int setSelect(boolean bSelect) {
        // An unchanged value returns success without sending a command.
        if (bSelect == this.bLocalSelect)
            return CMD_RETURN_VALUE_SUCCESS;
        int nRet = mPMCommandExecutor.editDeliverSystem(getNetworkType(),
                getID(), bSelect, getCountry());
        // The local flag changes only when the executor reports 0, so after a failed edit
        // isSelected returns the old value.
        if (nRet == CMD_RETURN_VALUE_SUCCESS)
            this.bLocalSelect = bSelect;
        return nRet;
    }

    @Override
    public ArrayList<String> getNetworkNameList(int nOnID) {
        ArrayList<String> networkName = new ArrayList<String>();
        return mPMCommandExecutor.pmGetNetworkNameList(nOnID);
    }
}
