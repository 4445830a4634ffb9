/*
 * Represents one satellite delivery system as a local object whose name, longitude and selection
 * flag mirror a record kept through PMCommandExecutor. Each setter first sends editSatellite with
 * the full current record and updates the local field only when that call returns 0. Transponder
 * work (add, remove, list, save, restore) also goes through PMCommandExecutor, keyed by the
 * satellite ID. Scanning, pausing, resuming and stopping are delegated to FECommandExecutor.
 * Antenna, tuner and scan status objects are created lazily and cached; an ID of -1 marks a
 * satellite with no record, for which transponder creation and tuner lookup return null.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.hardware.Antenna;
import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.DVBSNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanStatus;
import com.selnelor.dtv.network.ScanType;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.hardware.LocalAntenna;
import com.huawei.dtv.hardware.LocalTuner;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class Satellite extends DVBSNetwork {
    private static final String TAG = "Satellite";
    private static final int CMD_RETURN_VALUE_SUCCESS = 0;
    private static final int MIN_TUDE_VALUE = 0;
    private static final int MAX_TUDE_VALUE = 3600;
    private static final int SATELITE_MAXGET_SIZE = 100;
    private static final String SATELLITE_NAME_INVALIDATE = "NoName";
    private static final int SATELLITE_ID_IVALIDATE = -1;
    private static final int TUNER_ID_IVALIDATE = -1;
    private static final int TPLIST_MAX_SIZE = 200;
    private static final int MAX_SATELLITE_NAME_LEN = 31;
    /**
     * Cached copy of the stored record; setters change these fields only after editSatellite
     * returns 0, so they never run ahead of the store.
     */
    private String mName = SATELLITE_NAME_INVALIDATE;
    private int mID = SATELLITE_ID_IVALIDATE;
    private int mLongitude = 0;
    private boolean mIsSelect = false;
    private int mTunerID = 0;
    /**
     * Transponder list used by scans; setScanMultiplexes keeps the caller's list itself rather
     * than copying it.
     */
    private List<Multiplex> mLstScanTPs = new ArrayList<>();
    private Antenna mAntenna = null;
    /**
     * Filled lazily by getScanStatues, getTuner and getAntenna, then reused for the life of this
     * object.
     */
    private LocalScanStatus mLocalScanStatus = null;
    private LocalTuner mLocalTuner = null;
    private FECommandExecutor mFECommandExecutor = null;
    private PMCommandExecutor mPMCommandExecutor = null;

    /**
     * Every other constructor funnels here, so each instance gets its own pair of command
     * executors.
     */
    public Satellite(int id, int tunerID, int longtitude, String name, boolean isSelect) {

        this.mName = name;
        this.mID = id;
        this.mTunerID = tunerID;
        this.mLongitude = longtitude;
        this.mIsSelect = isSelect;
        this.mFECommandExecutor = new FECommandExecutor();
        this.mPMCommandExecutor = new PMCommandExecutor();
    }

    public Satellite() {
        this(SATELLITE_ID_IVALIDATE, 0, 0, SATELLITE_NAME_INVALIDATE, false);
    }

    /**
     * Tuner ID defaults to 0, so getTuner and getScanStatues still return objects once the
     * satellite ID is valid.
     */
    public Satellite(int id, int longtitude, String name, boolean isSelect) {
        this(id, 0, longtitude, name, isSelect);
    }

    @Override
    public int getLongitude() {
        return mLongitude;
    }

    @Override
    public int setLongitude(int longitude) {
        int nRet = -1;

        // An unchanged value succeeds without calling the executor. Only 0 through 3599 are sent,
        // so 3600 or -1 falls through to the log and returns -1.
        if (mLongitude == longitude) {
            nRet = CMD_RETURN_VALUE_SUCCESS;
        } else if (longitude >= MIN_TUDE_VALUE &&
                longitude < MAX_TUDE_VALUE) {
            // The whole record is rewritten, so the current selection flag and name travel with
            // the new longitude.
            nRet = mPMCommandExecutor.editSatellite(getID(), longitude, isSelected(), getName());
            if (nRet == CMD_RETURN_VALUE_SUCCESS) {
                mLongitude = longitude;
            }
        } else {
            Log.i(TAG, "unknow type");
        }

        return nRet;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public int setName(String name) {
        int nRet = -1;
        int satNameLenth = 0;
        // Null or empty names are rejected before any comparison or executor call.
        if (name == null || name.length() == 0) {
            Log.e(TAG, "==FAIL:set the satellite name is null name=" + name);
            return -1;
        } else if (name.equals(mName)) {
            nRet = CMD_RETURN_VALUE_SUCCESS;
        } else {
            String strTmpName = name;
            // The limit applies to the UTF-8 byte length, so a 20-character name of 2-byte
            // characters (40 bytes) is refused despite having fewer than 31 characters.
            try {
                satNameLenth = name.getBytes("utf-8").length;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace(System.err);
            }
            if (satNameLenth > MAX_SATELLITE_NAME_LEN) {
                Log.e(TAG, "==FAIL:set the satellite name is too long=" + satNameLenth);
                return -1;
            }
            if (name.length() > MAX_SATELLITE_NAME_LEN) {
                strTmpName = name.substring(0, MAX_SATELLITE_NAME_LEN);
            }
            nRet = mPMCommandExecutor.editSatellite(getID(), getLongitude(), isSelected(),
                    strTmpName);

            // After a successful edit the name is read back from the stored record instead of
            // taken from the argument, so mName holds whatever the store kept.
            if (nRet == CMD_RETURN_VALUE_SUCCESS &&
                    mPMCommandExecutor.getDeliverSystemByID(getID()) instanceof DVBSNetwork) {
                DVBSNetwork tmp = (DVBSNetwork) mPMCommandExecutor.getDeliverSystemByID(getID());
                mName = tmp.getName();
            }
        }
        return nRet;
    }

    @Override
    public int getID() {
        return mID;
    }

    public void setID(int id) {
        mID = id;
    }

    @Override
    public boolean isSelected() {
        return mIsSelect;
    }

    @Override
    public int setSelect(boolean bSelect) {
        // Same write-then-cache order as setLongitude; an unchanged flag needs no executor call.
        if (bSelect == mIsSelect) {
            return CMD_RETURN_VALUE_SUCCESS;
        }
        int nRet = mPMCommandExecutor.editSatellite(getID(), getLongitude(), bSelect, getName());

        if (nRet == CMD_RETURN_VALUE_SUCCESS) {
            mIsSelect = bSelect;
        }
        return nRet;
    }

    @Override
    public Antenna getAntenna() {
        // Looked up once; if the store has no antenna for this ID, a LocalAntenna for the ID is
        // used instead, so this never returns null.
        if (mAntenna == null) {
            Antenna localAntenna = mPMCommandExecutor.getAntenna(getID());
            if (localAntenna == null) {
                mAntenna = new LocalAntenna(getID());
            } else {
                mAntenna = localAntenna;
            }
        }

        return mAntenna;
    }

    @Override
    public Multiplex createMultiplex() {
        Multiplex tp = null;
        int nRet = -1;
        // The transponder is returned only if addTP stored it and returned 0; otherwise null, as
        // for a satellite with ID -1.
        if (mID != SATELLITE_ID_IVALIDATE) {
            LocalDVBSTransponder tempTP = new LocalDVBSTransponder(this);
            nRet = mPMCommandExecutor.addTP(EnNetworkType.SATELLITE, mID, tempTP);
            if (nRet == 0) {
                tp = tempTP;
            }
        }

        return tp;
    }

    @Override
    public Multiplex createTmpMultiplex() {
        // Unlike createMultiplex, nothing is stored; the transponder exists only in memory.
        Multiplex tp = null;
        if (mID != SATELLITE_ID_IVALIDATE) {
            LocalDVBSTransponder tempTP = new LocalDVBSTransponder(this);
            tp = tempTP;
        }

        return tp;
    }

    @Override
    public List<Multiplex> getPresetMultiplexes() {
        return null;
    }

    @Override
    public List<Multiplex> getScanMultiplexes() {
        return mLstScanTPs;
    }

    @Override
    public int recoverMultiplexes() {
        int nRet = mPMCommandExecutor.restoreTable(EnTableType.ALL);

        return nRet;
    }

    @Override
    public int removeMultiplex(Multiplex multiplexe) {
        int nRet = -1;
        // Only LocalDVBSTransponder instances carry the ID used for removal; null or any other
        // type returns -1.
        if (null != multiplexe && multiplexe instanceof LocalDVBSTransponder) {
            LocalDVBSTransponder tp = (LocalDVBSTransponder) multiplexe;
            nRet = mPMCommandExecutor.removeTPByID(tp.getID());
        }

        return nRet;
    }

    @Override
    public int saveMultiplexes() {
        // Persists only the TP table, whereas saveScanResult persists all tables.
        int nRet = mPMCommandExecutor.saveTable(EnTableType.TP);

        return nRet;
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.SATELLITE;
    }

    @Override
    public int startScan(ScanType type) {
        // SINGLE_MULTI scans the listed transponders, ZONE is refused with -1, and every other
        // base type runs a blind scan of this satellite.
        int nRet = -1;
        if (type == null) {
            Log.i(TAG, "FAIL,the param is null, type=");
            return nRet;
        } else if (type.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(TAG, "startScan SINGLE_MULTI== ");
            nRet = mFECommandExecutor.feSatelliteTPScan(this, type);
        } else if (type.getBaseType() == ScanType.EnBaseScanType.ZONE) {
            Log.e(TAG, "startScan zone== not support");
        } else {
            Log.i(TAG, "startScan == ");
            nRet = mFECommandExecutor.feSingleSatBlindScan(this, type);
        }

        return nRet;
    }

    @Override
    public ScanStatus getScanStatues() {
        // No status when the tuner ID is -1; otherwise one LocalScanStatus is created and reused.
        if (mTunerID == TUNER_ID_IVALIDATE) {
            return null;
        }
        if (mLocalScanStatus == null) {
            mLocalScanStatus = new LocalScanStatus(mTunerID);
        }
        return mLocalScanStatus;
    }

    @Override
    public Tuner getTuner() {
        Tuner retTuner = null;
        // Both IDs must be valid. The cached LocalTuner keeps the IDs from its first creation, so
        // a later setID does not rebind it.
        if (mTunerID > TUNER_ID_IVALIDATE && mID != SATELLITE_ID_IVALIDATE) {
            if (mLocalTuner == null) {
                mLocalTuner = new LocalTuner(mTunerID, mID);
            }
            retTuner = mLocalTuner;
        }
        return retTuner;
    }

    public int getTunerID() {
        return mTunerID;
    }

    @Override
    public int pauseScan() {
        int nRet = mFECommandExecutor.fePauseSearch();

        return nRet;
    }

    @Override
    public int recoveryScanResult() {
        // Same call as recoverMultiplexes: restores all tables.
        int nRet = mPMCommandExecutor.restoreTable(EnTableType.ALL);

        return nRet;
    }

    @Override
    public int resumeScan() {
        int nRet = mFECommandExecutor.feResumeSearch();

        return nRet;
    }

    @Override
    public int saveScanResult() {
        Log.e(TAG, "==saveScanResult==");
        int nRet = mPMCommandExecutor.saveTable(EnTableType.ALL);

        return nRet;
    }

    @Override
    public int stopScan(boolean bSync) {
        Log.i(TAG, "stopScan== bSync=" + bSync);
        return mFECommandExecutor.feStopSearch(bSync);
    }

    @Override
    public void setScanMultiplexes(List<Multiplex> tpLists) {
        // A null list is logged and ignored, leaving the previous scan list in place.
        if (tpLists == null) {
            Log.e(TAG, "setScanMultiplexes tpLists is null");
        } else {
            mLstScanTPs = tpLists;
        }

    }

    @Override
    public List<Multiplex> getMultiplexes() {
        // Pages through the store 200 transponders at a time, using the count already collected as
        // the next start index, until a page is null or empty. Example: 450 stored transponders
        // arrive as 200, 200 and 50, then an empty page ends the loop.
        List<Multiplex> lstRet = new ArrayList<>();

        Log.i(TAG, "getMultiplexes deliver id =" + mID);
        int nCount = mPMCommandExecutor.getTPCountByDeliverID(getID());
        Log.i(TAG, "getMultiplexes nCount =" + nCount);
        // A zero or negative count skips paging, so the result is an empty list, never null.
        if (nCount > 0) {
            int nStartIndex = 0;
            List<Multiplex> lstGetTP = mPMCommandExecutor.getTPList(EnNetworkType.SATELLITE, this,
                    nStartIndex, TPLIST_MAX_SIZE);
            while (lstGetTP != null && lstGetTP.size() > 0) {
                lstRet.addAll(lstGetTP);
                nStartIndex = lstRet.size();
                lstGetTP = mPMCommandExecutor.getTPList(EnNetworkType.SATELLITE, this, nStartIndex,
                        TPLIST_MAX_SIZE);
            }
        }

        return lstRet;
    }

    @Override
    public Multiplex getMultiplexById(int nID) {
        // Negative IDs return null without querying the store.
        if (nID >= 0) {
            return mPMCommandExecutor.getTPByID(nID);
        }
        return null;
    }

    @Override
    public ArrayList<String> getNetworkNameList(int nOnID) {
        return null;
    }

}
