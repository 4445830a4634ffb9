/*
 * Exposes one front-end tuner, identified by mTunerID, through the Tuner API by delegating each
 * query and command to its own FECommandExecutor. Signal measurements are passed straight through.
 * Enum-valued queries convert the executor's integer into an enum and treat negative results as
 * unavailable. connect and disconnect keep mMultiplexe as the record of the last multiplex that
 * was locked successfully. getTuningMultiplexe returns that record first and asks the executor
 * only when it is empty. The deliver ID given at construction is forwarded with every lock
 * request.
 */
package com.huawei.dtv.hardware;

import android.util.Log;

import com.selnelor.dtv.hardware.EnCodeRate;
import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.hardware.EnTunerStatus;
import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.huawei.dtv.commandexecutor.FECommandExecutor;

import java.util.ArrayList;

/**
 * Tuner Class
 */
public class LocalTuner extends Tuner {
    private static final String TAG = "LocalTuner";

    private static final int FRONTEND_STATUS_UNKNOW = 0;
    private static final int FRONTEND_STATUS_UNLOCKED = 1;
    private static final int FRONTEND_STATUS_LOCKED = 3;

    private int mTunerID = 0;
    /**
     * Holds the multiplex from the last connect that returned 0. It is cleared at the start of
     * every connect and by disconnect, so it is null whenever no successful lock is recorded.
     */
    private Multiplex mMultiplexe  = null;
    /**
     * Stays -1 when the single-argument constructor is used, and is passed unchanged to
     * feTunerLock.
     */
    private int mDeliverID = -1;
    private FECommandExecutor mFECommandExecutor = null;

    /**
     * The constructor.
     *
     * @param tunerID The tuner ID
     * @param deliverID The transmission fragment ID
     */
    public LocalTuner(int tunerID, int deliverID) {
        mTunerID = tunerID;
        mDeliverID = deliverID;
        mFECommandExecutor = new FECommandExecutor();
    }

    /**
     * The constructor
     * @param tunerID  The tuner ID
     */
    public LocalTuner(int tunerID) {
        this(tunerID, -1);
    }

    /**
     * Obtain the signal bit error rate.
     * @return   The current signal bit error rate
     */
    @Override
    public ArrayList<Integer> getBER() {
        return mFECommandExecutor.feGetSignalBER(mTunerID);
    }

    /**
     * Obtain the signal-to-noise ratio.
     * @return The current signal-to-noise ratio.
     */
    @Override
    public int getSNR() {
        return mFECommandExecutor.feGetSignalSNR(mTunerID);
    }

    /**
     * Obtain the signal strength.
     * @return The signal strength of the current tuner
     */
    @Override
    public int getSignalStrength() {
        return mFECommandExecutor.feGetSignalStrength(mTunerID);
    }

    /**
     * Obtain the signal quality.
     * @return The signal quality of the current tuner
     */
    @Override
    public int getSignalQuality() {
        return mFECommandExecutor.feGetSignalQuality(mTunerID);
    }

    /**
     * Obtain the current signal type.
     * @return The current signal type
     */
    @Override
    public EnNetworkType getSignalType() {
        EnNetworkType ret = null;
        try {
            int nIndex = mFECommandExecutor.feGetTunerLockSignalType(mTunerID);
            // A negative index means the executor has no type to report, and null is returned. An
            // index that valueOf rejects with IndexOutOfBoundsException yields NONE instead.
            if (nIndex > -1) {
                ret = EnNetworkType.valueOf(nIndex);
            }
        } catch (IndexOutOfBoundsException e) {
            ret = EnNetworkType.NONE;
            Log.e(TAG, " getSignalType error");
        }

        return ret;
    }


    /**
     * Obtain the current tuner lock status.
     * @return The current tuner status
     */
    @Override
    public EnTunerStatus getTunerStatus() {
        EnTunerStatus ret = EnTunerStatus.UNKNOW;
        int status = mFECommandExecutor.feGetTunerStatus(mTunerID);
        // A negative status leaves the result UNKNOW; FRONTEND_STATUS_LOCKED is LOCK and any other
        // status is UNLOCK.
        if (status > -1) {
            if (status == FRONTEND_STATUS_LOCKED) {
                ret = EnTunerStatus.LOCK;
            } else {
                ret = EnTunerStatus.UNLOCK;
            }
        }
        return ret;
    }

    /**
     * Obtain the current transmission fragment.
     * @return The Tp corresponding to the current tuner. If the current tuner is not locked to a certain TP, a null value is returned.
     */
    @Override
    public Multiplex getTuningMultiplexe() {
        Multiplex retMultiplex = mMultiplexe;
        // With no recorded multiplex, either because connect failed or was never called, the
        // executor is asked for the multiplex the tuner is locked to.
        if (retMultiplex == null) {
            retMultiplex =  mFECommandExecutor.feGetTunerLockMultiplexInfo(mTunerID);
        }
        return retMultiplex;
    }

    /**
     * The tuner locks the Tp.
     *
     * @param tuneParameter The tuning parameters
     * @return The result of the tuning. 0 indicates that the tuning is successful;
     * -1 is returned if the parameter is null, otherwise an error code.
     */
    @Override
    public int connect(Multiplex tuneParameter) {
        // Clearing the record first means a failed or rejected lock never leaves the previous
        // multiplex reported as the current one.
        mMultiplexe = null;
        if (tuneParameter == null) {
            Log.e(TAG, "error : the parameter tuneParameter is null");
            return -1;
        }

        // A timeout of 0 selects the default tuning timeout, and this overload always assumes a
        // motor is in use.
        int nRet = mFECommandExecutor.feTunerLock(mTunerID, tuneParameter, mDeliverID, 0, true);
        if (nRet == 0) {
            mMultiplexe = tuneParameter;
        }
        return nRet;
    }

    /**
     * The tuner locks the Tp.
     *
     * @param tuneParameter The tuning parameters
     * @param connectTimeOut The tuning timeout period. The unit is ms. 0 indicates the default tuning timeout period.
     * @param bMotorUsed if has motor
     * @return The result of the tuning. 0 indicates that the tuning is successful;
     * -1 is returned if the parameter is null, otherwise an error code.
     */
    @Override
    public int connect(Multiplex tuneParameter, int connectTimeOut, boolean bMotorUsed) {
        mMultiplexe = null;
        if (tuneParameter == null) {
            Log.e(TAG, "error : the parameter tuneParameter is null");
            return -1;
        }

        // Same flow as connect(Multiplex), but with the caller's timeout and motor flag; the
        // multiplex is recorded only when the lock returns 0.
        int nRet = mFECommandExecutor.feTunerLock(mTunerID, tuneParameter, mDeliverID, connectTimeOut, bMotorUsed);
        if (nRet == 0) {
            mMultiplexe = tuneParameter;
        }
        return nRet;
    }

    /**
     * Clears the tuner Tp information and unlocks the tuner.
     * @return 0:Successful;
     *         -1:Fail
     */
    @Override
    public int disconnect() {
        // The record is dropped before the unlock call, so it is cleared even when unlocking
        // fails.
        mMultiplexe = null;
        return mFECommandExecutor.feTunerUnlock(mTunerID);
    }

    /**
     * Obtain the modulation mode.
     * @return The current modulation mode
     */
    @Override
    public EnModulation getModulation() {
        EnModulation ret = null;
        try {
            int nIndex = mFECommandExecutor.feGetTunerModulation(mTunerID);
            // A negative index returns null; an index that valueOf rejects falls back to QAM64
            // through the catch below.
            if (nIndex > -1) {
               ret = EnModulation.valueOf(nIndex);
            }
        } catch (IndexOutOfBoundsException e) {
            ret = EnModulation.QAM64;
            Log.e(TAG, "getModulation error ");
        }
        return ret;
    }

    /**
     * Obtain the current tuner ID.
     * @return The current tuner ID
     */
    @Override
    public int getTunerID() {
        return mTunerID;
    }
    /**
     * API interface for the ground antenna to obtain the power supply
     * @return EnTerAntennaPower
     */
    @Override
    public EnTerAntennaPower getTerAntennaPower() {
        // Unlike the other queries here, no tuner ID is passed, so this reads a setting that is
        // not tied to mTunerID.
        int res = mFECommandExecutor.feGetTerAntennaPower();
        return  EnTerAntennaPower.valueOf(res);
    }

    /**
     * API interface for the ground antenna to set the power supply
     * @return 0: success
     * <0 : error code
     */
    @Override
    public int setTerAntennaPower(EnTerAntennaPower enPower) {
        // The power mode is sent as its ordinal, so the order of the EnTerAntennaPower constants
        // must match the codes the executor expects.
        int choice = enPower.ordinal();
        return mFECommandExecutor.feSetTerAntennaPower(choice);
    }

    /**
     * API interface for obtaining the current CodeRate
     * @return The current code rate, or null if it is unavailable
     * @see EnCodeRate
     */
    @Override
    public EnCodeRate getCodeRate() {
        EnCodeRate ret = null;
        try {
            int nIndex = mFECommandExecutor.feGetCodeRate(mTunerID);
            // Uses the same mapping as getModulation, with CODE_RATE_AUTO as the fallback when
            // valueOf rejects the index.
            if (nIndex > -1) {
                ret = EnCodeRate.valueOf(nIndex);
            }
        } catch (IndexOutOfBoundsException e) {
            ret = EnCodeRate.CODE_RATE_AUTO;
            Log.e(TAG, "getCodeRate error ");
        }
        return ret;
    }

    /**
     * API interface for obtaining the signal version number
     * @return The signal version number
     * <0 : error code
     */
    @Override
    public int getSignalVersion() {
        return mFECommandExecutor.feGetSignalVersion(mTunerID);
    }
}
