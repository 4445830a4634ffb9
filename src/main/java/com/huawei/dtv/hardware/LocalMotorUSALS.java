/*
 * Drives a USALS satellite dish motor on one tuner by checking each request's arguments and
 * forwarding it to an FECommandExecutor. The observer's latitude and longitude are kept in two
 * fields that act as a cache. The getters refresh the cache from DTVConfig, and each setter sends
 * both coordinates together to the front end, so setting one coordinate first re-reads the other.
 * Motion calls (move, stopMove, gotoAngle, setLimit, setAutoRolationSwitch) return -1 while
 * mTunerId still holds the -1 sentinel; otherwise they return whatever the executor returns.
 */
package com.huawei.dtv.hardware;

import com.selnelor.dtv.config.DTVConfig;
import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.hardware.MotorUSALS;
import com.huawei.dtv.commandexecutor.FECommandExecutor;

/**
 * USALS Motor Class
 */
public class LocalMotorUSALS extends MotorUSALS {
    private static final String TAG = "LocalMotorUSALS";

    private static final String LOCAL_LATITUDE_TAG = "u32LocalLatitude";
    private static final String LOCAL_LONGITUDE_TAG = "u32LocalLongitude";

    /**
     * Sentinel for a motor built without a usable tuner; every motion command compares against it
     * and returns -1 instead of calling the executor.
     */
    private static final int INVALIDATE_TUNER_ID = -1;
    private static final int MIN_LATITUDE = 0;
    /**
     * Coordinates are in minutes of arc and the upper bounds are exclusive: 60 * 30 = 1800, so
     * accepted latitudes are 0 to 1799, which is up to 29 degrees 59 minutes.
     */
    private static final int MAX_LATITUDE = 60 * 30;
    private static final int MIN_LONGITUDE = 0;
    /**
     * 60 * 60 = 3600, so accepted longitudes, including satellite positions in calcAngle, are 0 to
     * 3599 minutes.
     */
    private static final int MAX_LONGITUDE = 60 * 60;

    private DTVConfig mDTVConfig = null;
    private int mTunerId = INVALIDATE_TUNER_ID;
    private int mLocalLatitude = 0;
    private int mLocalLongitude = 0;
    private FECommandExecutor mFECommandExecutor = null;

    /**
     * The constructor
     *
     * @param dtvConfig The configuration used to read the local coordinates
     * @param nTunerId The tuner ID
     * @param nLatitude Initialization Latitude
     * @param nLongitude Initialization Longitude
     */
    LocalMotorUSALS(DTVConfig dtvConfig, int nTunerId, int nLatitude, int nLongitude) {
        mDTVConfig = dtvConfig;
        mTunerId = nTunerId;
        mLocalLatitude = nLatitude;
        mLocalLongitude = nLongitude;
        mFECommandExecutor = new FECommandExecutor();
    }

    /**
     * get local latitude from the configuration, falling back to the last known value.
     *
     * @return the local latitude in minutes
     */
    @Override
    public int getLocalLatitude() {
        // The current field is passed as the default, so the cached value is returned when the
        // configuration has no entry, and any configured value replaces the cache.
        mLocalLatitude = mDTVConfig.getInt(LOCAL_LATITUDE_TAG, mLocalLatitude);
        return mLocalLatitude;
    }

    /**
     * get local longitude from the configuration, falling back to the last known value.
     *
     * @return the local longitude in minutes
     */
    @Override
    public int getLocalLongitude() {
        mLocalLongitude = mDTVConfig.getInt(LOCAL_LONGITUDE_TAG, mLocalLongitude);
        return mLocalLongitude;
    }

    /**
     * set local latitude.
     *
     * @param nLatitude Indicates the latitude in minute. The range is from 0 to 29 x 60 + 59 = 1799.
     * @return 0:Successful;
     * -1:Fail
     */
    @Override
    public int setLocalLatitude(int nLatitude) {
        int nRet = -1;
        if ((nLatitude < MAX_LATITUDE) && (nLatitude >= MIN_LATITUDE)) {
            // Both coordinates go to the front end in one call, longitude first. The longitude is
            // re-read through getLocalLongitude so the pair follows the configuration. Example:
            // nLatitude 1799 passes the check, while 1800 leaves nRet at -1. As with the longitude,
            // the cached latitude changes only when the executor reports 0.
            nRet = mFECommandExecutor.feSetLocalCoordinate(mTunerId, getLocalLongitude(), nLatitude);
            if (nRet == 0) {
                mLocalLatitude = nLatitude;
            }
        }
        return nRet;
    }

    /**
     * set local longitude.
     *
     * @param nLongitude Indicates the longitude in minutes. The range is 0 to 59 x 60 + 59 = 3599.
     * @return 0:Successful;
     * -1:Fail
     */
    @Override
    public int setLocalLongitude(int nLongitude) {
        int nRet = -1;
        if ((nLongitude < MAX_LONGITUDE) && (nLongitude >= MIN_LONGITUDE)) {
            // The cached longitude changes only when the executor reports 0, so a rejected command
            // leaves the previous value in place.
            nRet = mFECommandExecutor.feSetLocalCoordinate(mTunerId, nLongitude, getLocalLatitude());
            if (nRet == 0) {
                mLocalLongitude = nLongitude;
            }
        }
        return nRet;
    }

    /**
     * set current position to limit position.
     *
     * @param limitype Indicates the position of the limitation.
     * @return 0: successful
     * less than 0: error code
     */
    @Override
    public int setLimit(Motor.EnLimitType limitype) {
        int nRet = -1;
        if ((limitype != null) && (mTunerId != INVALIDATE_TUNER_ID)) {
            // The limit is sent as the enum's ordinal, so the order of the EnLimitType constants
            // is part of the contract with the executor.
            nRet = mFECommandExecutor.feSetLimitPosition(mTunerId, limitype.ordinal());
        }
        return nRet;
    }

    /**
     * move the motor.
     *
     * @param type Indicates the type of motor to move
     * @param isMoveWest whether to move towards west.true, west direction;false: towards the east.
     * @return 0: success
     * less than 0: error code
     */
    @Override
    public int move(Motor.EnMotorMoveType type, boolean isMoveWest) {
        int nRet = -1;
        if ((type != null) && (mTunerId != INVALIDATE_TUNER_ID)) {
            nRet = mFECommandExecutor.feMoveMotor(mTunerId, type, isMoveWest);
        }
        return nRet;
    }

    /**
     * move the motor by a number of steps.
     *
     * @param step The number of steps, in a unit of theta (0.1 degree)/32. That is, if the value is 5, the motor moves 5*(0.1/32) degree.
     * @param isMoveWest whether to move towards west.true, west direction;false: towards the east.
     * @return 0: sucess
     * <0 : error code
     */
    @Override
    public int move(int step, boolean isMoveWest) {
        int nRet = -1;
        if (mTunerId != INVALIDATE_TUNER_ID) {
            // The step count is passed through without a range check. In units of 0.1/32 degree,
            // 32 steps turn the dish 0.1 degree and 320 steps turn it one degree.
            nRet = mFECommandExecutor.feMoveMotor(mTunerId, step, isMoveWest);
        }
        return nRet;
    }

    /**
     * stop moving the motor.
     *
     * @return 0: Success
     * Less than 0: error code
     */
    @Override
    public int stopMove() {
        int nRet = -1;
        if (mTunerId != INVALIDATE_TUNER_ID) {
            nRet = mFECommandExecutor.feStopMoveMotor(mTunerId);
        }
        return nRet;
    }

    /**
     * calculate satellite angle.
     *
     * @param nLongitude Indicates the angle of the satellite in minutes. The range is 0 to 59 x 60 + 59 = 3599.
     * @return Less than 0: error code.
     * Otherwise the calculated angle.
     */
    @Override
    public int calcAngle(int nLongitude) {
        int nRet = -1;
        if ((mTunerId != INVALIDATE_TUNER_ID)
                && (nLongitude < MAX_LONGITUDE) && (nLongitude >= MIN_LONGITUDE)) {
            // Example: a satellite at 1300 minutes lies within 0..3599 and is forwarded; 3600
            // returns -1 without calling the executor.
            nRet = mFECommandExecutor.feCalcSatelliteAngle(mTunerId, nLongitude);
        }
        return nRet;
    }

    /**
     * rotate the angle.
     *
     * @param nAngle the number of angle to turn. The unit is 0.1 degree.
     * @return  0: sucess
     * -1: fail
     */
    @Override
    public int gotoAngle(int nAngle) {
        int nRet = -1;
        // Only positive angles are sent; 0 or any negative value returns -1. In 0.1 degree units,
        // a value of 455 asks for 45.5 degrees.
        if ((mTunerId != INVALIDATE_TUNER_ID) && (nAngle > 0)) {
            nRet = mFECommandExecutor.feGotoUSALSAngle(mTunerId, nAngle);
        }
        return nRet;
    }

    /**
     * set switch of auto rotation.
     *
     * @param isAutoRolation true: auto rotation is enabled
     * false: auto rotation is disabled
     * @return 0: success
     * -1: fail
     */
    @Override
    public int setAutoRolationSwitch(boolean isAutoRolation) {
        int nRet = -1;
        if (mTunerId != INVALIDATE_TUNER_ID) {
            nRet = mFECommandExecutor.feSetMotorAutoRotationSwitch(mTunerId, isAutoRolation);
        }
        return nRet;
    }
}
