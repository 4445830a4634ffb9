/*
 * Drives a DiSEqC 1.2 positioner motor on one tuner by forwarding each request to
 * FECommandExecutor. Every method returns -1 without sending anything when the tuner id is -1, and
 * otherwise returns the executor's code. Some methods also return -1 for a null enum or an
 * out-of-range value. The class keeps no position or movement state of its own, so the order of
 * move, stopMove, storePos and gotoPos is left to the caller.
 */
package com.huawei.dtv.hardware;

import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.hardware.MotorDiSEqC12;
import com.huawei.dtv.commandexecutor.FECommandExecutor;

/**
 * 马达, 可控制马达定位、移动和重置
 * 
 */
public class LocalMotorDiSEqC12 extends MotorDiSEqC12 {

    private static final int POSITION_INDEX_MIN = 1;

    private static final int POSITION_INDEX_MAX = 63;

    private static final int MAX_LONGTITUDE = 3600;

    private static final int MAX_LATITUDE = 1800;

    /**
     * Sentinel tuner id that blocks every command. The constructor stores whatever id it gets, so
     * only a caller passing -1 reaches this state.
     */
    private static final int INVALIDATE_TUNER_ID = -1;
    
    private static final String TAG = "LocalMotorDiSEqC12";
    
    /**
     * Tuner的ID
     * 
     */
    private int mTunerId = -1;

    private FECommandExecutor mFECommandExecutor = null;

    /**
     * Constructor
     * 
     * @param nTunerId
     *            Tuner的ID
     */
    LocalMotorDiSEqC12(int nTunerId) {
        // The constructor is package-private, and the executor is created here and kept for the
        // object's life.
        mTunerId = nTunerId;

        mFECommandExecutor = new FECommandExecutor();
    }

    /*
     * (non-Javadoc)
     * @see com.selnelor.dtv.hardware.MotorDiSEqC12#gotoPos(int)
     */
    @Override
    public int gotoPos(int positionid) {
        int nRet = -1;
        // No range check is applied to positionid here, unlike storePos, so any value reaches the
        // front end; gotoZero uses this same command with 0.
        if (INVALIDATE_TUNER_ID != mTunerId) {
            nRet = mFECommandExecutor.feGotoMotorPosition(mTunerId, positionid);
        }
        return nRet;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.selnelor.dtv.hardware.Motor#move(com.selnelor.dtv.hardware.Motor
     * .EnMotorMoveType, boolean)
     */
    @Override
    public int move(Motor.EnMotorMoveType type, boolean isMoveWest) {
        int nRet = -1;
        // Moves by a movement type rather than by a step count, and a null type returns -1.
        if ((null != type) && (INVALIDATE_TUNER_ID != mTunerId)) {
            nRet = mFECommandExecutor.feMoveMotor(mTunerId, type, isMoveWest);
        }
        return nRet;
    }

    /*
     * (non-Javadoc)
     * @see com.selnelor.dtv.hardware.Motor#move(int, boolean)
     */
    @Override
    public int move(int step, boolean isMoveWest) {
        int nRet = -1;
        // The step count and direction go to the front end unchecked, so zero or negative steps
        // are sent as given.
        if (INVALIDATE_TUNER_ID != mTunerId) {
            nRet = mFECommandExecutor.feMoveMotor(mTunerId, step, isMoveWest);
        }
        return nRet;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.selnelor.dtv.hardware.MotorDiSEqC12#recalculate(int,int,int,int)
     */
    @Override
    public int recalculate(int gotoPosid, int satelliteLongitude, int siteLongitude, 
            int siteLatitude) {
        int nRet = -1;
        if (INVALIDATE_TUNER_ID != mTunerId) {
            // Returns -1 without a command unless both longitudes are in 0..3599, siteLatitude is
            // in 0..1799 and gotoPosid is in 0..63. gotoPosid is checked only and is not sent.
            if ((0 <= gotoPosid) && (POSITION_INDEX_MAX >= gotoPosid)
                    && (MAX_LONGTITUDE > satelliteLongitude) && (0 <= satelliteLongitude)
                    && (MAX_LONGTITUDE > siteLongitude) && (0 <= siteLongitude)
                    && (MAX_LATITUDE > siteLatitude) && (0 <= siteLatitude)) {
                nRet = mFECommandExecutor.feMotorRecalculate(mTunerId, satelliteLongitude, 
                        siteLongitude, siteLatitude);
            }
        }
        return nRet;
    }

    /*
     * (non-Javadoc)
     * @see com.selnelor.dtv.hardware.MotorDiSEqC12#reset()
     */
    @Override
    public int reset() {
        int nRet = -1;
        if (INVALIDATE_TUNER_ID != mTunerId) {
            // Reset is forwarded with only the tuner id.
            nRet = mFECommandExecutor.feResetMotor(mTunerId);
        }
        return nRet;
    }

    /*
     * (non-Javadoc)
     * @see com.selnelor.dtv.hardware.MotorDiSEqC12#stopMove()
     */
    @Override
    public int stopMove() {
        int nRet = -1;
        if (INVALIDATE_TUNER_ID != mTunerId) {
            nRet = mFECommandExecutor.feStopMoveMotor(mTunerId);
        }
        return nRet;
    }

    /*
     * (non-Javadoc)
     * @see com.selnelor.dtv.hardware.MotorDiSEqC12#storePos(int)
     */
    @Override
    public int storePos(int positionid) {
        int nRet = -1;
        // Slots 1..63 are accepted. A slot of 0 is refused here even though gotoPos and
        // recalculate accept it, so slot 0 can be reached but not stored through this class.
        if ((INVALIDATE_TUNER_ID != mTunerId) && (POSITION_INDEX_MIN <= positionid)
                && (POSITION_INDEX_MAX >= positionid)) {
            nRet = mFECommandExecutor.feStoreMotorPosition(mTunerId, positionid);
        }
        return nRet;
    }

    /*
     * (non-Javadoc)
     * @see com.selnelor.dtv.hardware.MotorDiSEqC12#setLimit(com.selnelor.dtv.hardware.Motor.EnLimitType)
     */
    @Override
    public int setLimit(Motor.EnLimitType limitype) {
        int nRet = -1;
        if ((null != limitype) && (INVALIDATE_TUNER_ID != mTunerId)) {
            // The limit type is sent as its ordinal, so the front end relies on the declared order
            // of EnLimitType.
            nRet = mFECommandExecutor.feSetLimitPosition(mTunerId, limitype.ordinal());
        }
        return nRet;
    }

    /*
     * (non-Javadoc)
     * @see com.selnelor.dtv.hardware.MotorDiSEqC12#gotoZero()
     */
    @Override
    public int gotoZero() {
        int nRet = -1;
        if (INVALIDATE_TUNER_ID != mTunerId) {
            // Position 0 is sent through the same goto command as gotoPos.
            nRet = mFECommandExecutor.feGotoMotorPosition(mTunerId, 0);
        }
        return nRet;
    }

    /* (non-Javadoc)
	 * @see com.selnelor.dtv.hardware.MotorDiSEqC12#setAutoRolationSwitch(boolean)
	 */
	@Override
	public int setAutoRolationSwitch(boolean isAutoRolation) {
		int nRet = -1;
        if (INVALIDATE_TUNER_ID != mTunerId) {
            // The boolean is passed through unchanged.
            nRet = mFECommandExecutor.feSetMotorAutoRotationSwitch(mTunerId, isAutoRolation);
        }
        return nRet;
	}
}
