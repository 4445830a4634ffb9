/*
 * Wraps one satellite's antenna settings as in-memory fields that mirror a stored record, keyed by
 * a satellite id and a tuner id. Most setters first push the new value to the hardware through
 * FECommandExecutor. Only when that returns 0 do they update the field and hand the whole object
 * to PMCommandExecutor.editAntenna, so the record matches. A few settings (DiSEqC type, polarity,
 * longitude, position slot) go straight to the record with no hardware call. save then commits the
 * satellite table, and recover restores it and reads the antenna data back into this object. The
 * LNB and Unicable accessors need mLnbData, which setData or setLNBData must fill first.
 */
package com.huawei.dtv.hardware;

import android.util.Log;

import com.selnelor.dtv.hardware.Antenna;
import com.selnelor.dtv.hardware.LNBData;
import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.hardware.Tuner;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

/**
 * Class为Antenna的封装<br>
 *
 */
public class LocalAntenna extends Antenna {
    /**
     * 构造函数
     *
     * @param satelliteId 卫星Id
     */
    public LocalAntenna(int satelliteId) {
        // Only the satellite id is taken here. Every other setting keeps its field default until
        // setData or a setter changes it, and mLnbData stays null until then; each instance
        // creates its own pair of executors.
        mSatelliteID = satelliteId;
        Log.i(TAG, "=== mSatelliteID=" + mSatelliteID);
        mFECommandExecutor = new FECommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }

    /**
     * Copies every value into its field with no hardware call, no range check and no record edit,
     * so nPosistion is not held to the 1..63 range that setMotorPositionID enforces.
     */
    public void setData(EnSwitchType sw22K, EnToneBurstSwitchType enToneBurstPort,
            EnSwitchType sw12V, EnLNBPowerSwitch enLnbPower, LNBData lnbData,
            EnDiSEqCType enDiseqcType, EnDiSEqC10Port portDiseqc10, EnFilterPolarity enPol,
            EnDiSEqC11Port portDiseqc11, Motor.EnMotorType enMotorType, int nPosistion, int longitude,
            EnLNBVoltageSwitch enLnbVoltage) {
        Log.i(TAG, "=== setData=" + mSatelliteID);
        m22kSwitch = sw22K;
        mToneBurstSwtich = enToneBurstPort;
        m12VSwtich = sw12V;
        mLnbPowerSwitch = enLnbPower;
        mLnbData = lnbData;
        mDiSEqCType = enDiseqcType;
        mDisEqC10Port = portDiseqc10;
        mPolarity = enPol;
        mDisEqC11Port = portDiseqc11;
        mMotorType = enMotorType;
        mPositionIndex = nPosistion;
        mLongitude = longitude;
        mLnbVoltage = enLnbVoltage;
    }

    /*
     * (non-Javadoc)
     * @see com.selnelor.dtv.hardware.Antenna#setMotorPositionID(int)
     */
    @Override
    public int setMotorPositionID(int positionID) {
        int nRet;
        // Accepts 1..63 inclusive: 1 and 63 pass, while 0 and 64 return -1 and leave
        // mPositionIndex as it was. Only the record is edited and the motor is not moved. The
        // result of editAntenna is not checked, so 0 is returned once the range test passes.
        if ((MIN_POSITION_VALUE <= positionID) && (MAX_POSITION_VALUE >= positionID)) {
            mPositionIndex = positionID;
            mPMCommandExecutor.editAntenna(this);
            nRet = 0;
        } else {
            Log.e(TAG, "error : the position is not correct value(0--63) so not set,position="
                    + positionID);
            nRet = -1;
        }
        return nRet;
    }

    /*
     * (non-Javadoc)
     * @see com.selnelor.dtv.hardware.Antenna#gotoMotorPositionID(int)
     */
    @Override
    public int gotoMotorPositionID(int positionID) {
        int nRet = -1;
        // Uses the same 1..63 test as setMotorPositionID but leaves mPositionIndex untouched. The
        // result is the front end's code, or -1 when the value is out of range.
        if ((MIN_POSITION_VALUE <= positionID) && (MAX_POSITION_VALUE >= positionID)) {
            // The recorded slot says nothing of where the motor stands, so every request is sent.
            nRet = mFECommandExecutor.feGotoMotorPosition(mTunerId, positionID);
        } else {
            Log.e(TAG, "error : the position is not correct value(0--63) so not set,position="
                    + positionID);
        }
        return nRet;
    }

    /*
     * (non-Javadoc)
     * @see com.selnelor.dtv.hardware.Antenna#save()
     */
    @Override
    public int save() {
        // The record is edited from the current fields first. A nonzero code from that step is
        // returned as is, and the satellite table is then not saved.
        int nRet = mPMCommandExecutor.editAntenna(this);

        if (0 == nRet) {
            nRet = mPMCommandExecutor.saveTable(EnTableType.SATELLITE, 2000);
        }

        return nRet;
    }

    /*
     * (non-Javadoc)
     * @see com.selnelor.dtv.hardware.Antenna#recover()
     */
    @Override
    public int recover() {
        // The return of restoreTable is ignored; only the code from getAntennaData, which reads
        // into this object, reaches the caller.
        mPMCommandExecutor.restoreTable(EnTableType.SATELLITE);
        // Resume data
        return mPMCommandExecutor.getAntennaData(this);
    }

    public Tuner getTuner() {
        Tuner retTuner = null;

        // Returns null while either id is -1. Otherwise it builds a LocalTuner for this tuner and
        // satellite on the first call and hands back that same instance on later calls.
        if ((-1 != mTunerId) && (-1 != mSatelliteID)) {
            if (null == mLocalTuner) {
                mLocalTuner = new LocalTuner(mTunerId, mSatelliteID);
            }
            retTuner = mLocalTuner;
        }
        return retTuner;
    }

    public EnSwitchType get12VSwitch() {
        return m12VSwtich;
    }

    @Override
    public EnSwitchType get22KSwitch() {
        return m22kSwitch;
    }

    @Override
    public EnDiSEqC10Port getDiSEqC10Port() {
        return mDisEqC10Port;
    }

    @Override
    public EnDiSEqC11Port getDiSEqC11Port() {
        return mDisEqC11Port;
    }

    /**
     * DiSEqC 2.0 shares the mDisEqC10Port field with DiSEqC 1.0, so this returns whatever
     * setDiSEqC10Port or setDiSEqC20Port stored last.
     */
    @Override
    public EnDiSEqC10Port getDiSEqC20Port() { // 复用EnDiSEqC10Port
        return mDisEqC10Port;
    }

    @Override
    public EnDiSEqCType getDiSEqCType() {
        return mDiSEqCType;
    }

    @Override
    public LNBData getLNBData() {
        return mLnbData;
    }

    @Override
    public int setLNBData(LNBData lnbData) {
        int nRet = -1;

        // A null argument returns -1 with no call. The front end gets the new data first, and
        // mLnbData and the record change only when it returns 0, so a failure leaves the old data
        // in force.
        if (null != lnbData) {
            nRet = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, lnbData);
            if (0 == nRet) {
                mLnbData = lnbData;
                mPMCommandExecutor.editAntenna(this);
            }
        }
        return nRet;
    }

    @Override
    @Deprecated
    public EnLNBPowerSwitch getLNBPower() {
        return EnLNBPowerSwitch.ON;
    }

    @Override
    public EnLNBVoltageSwitch getLNBVoltage() {
        return mLnbVoltage;
    }

    @Override
    public int getMotorPositionID() {
        return mPositionIndex;
    }

    @Override
    public Motor.EnMotorType getMotorType() {
        return mMotorType;
    }

    @Override
    public int getSatelliteID() {
        return mSatelliteID;
    }

    @Override
    public EnToneBurstSwitchType getToneBurstSwtich() {
        return mToneBurstSwtich;
    }

    public int set12VSwitch(EnSwitchType switchtype) {
        int nRet = -1;

        // A null argument returns -1, and a value equal to the current one returns 0 without
        // touching the hardware. Otherwise the enum's ordinal is sent, so the front end depends on
        // the declared order of EnSwitchType; the field and record are updated only on 0.
        if (null != switchtype) {
            if (switchtype == m12VSwtich) {
                nRet = 0;
            } else {
                nRet = mFECommandExecutor.feSet12VSwitch(mTunerId, switchtype.ordinal());
                if (0 == nRet) {
                    m12VSwtich = switchtype;
                    mPMCommandExecutor.editAntenna(this);
                }
            }
        }
        return nRet;
    }

    @Override
    public int set22KSwitch(EnSwitchType switchtype) {
        int nRet = -1;

        // Follows the same pattern as set12VSwitch. The stored value also feeds setDiSEqC10Port
        // and setDiSEqC20Port, which send m22kSwitch's ordinal with each port command.
        if (null != switchtype) {
            if (switchtype == m22kSwitch) {
                nRet = 0;
            } else {
                nRet = mFECommandExecutor.feSet22KSwitch(mTunerId, switchtype.ordinal());
                if (0 == nRet) {
                    m22kSwitch = switchtype;
                    mPMCommandExecutor.editAntenna(this);
                }
            }
        }
        return nRet;
    }

    @Override
    public int setDiSEqC10Port(EnDiSEqC10Port port) {
        int nRet = -1;
        // There is no equal-value shortcut here, so the port command is sent on every call. The
        // current 22K setting and AUTO polarity go with it, not mPolarity.
        if (null != port) {
            // EnFilterPolarity set to AUTO
            nRet = mFECommandExecutor.feSetDiSEqC10PortInfo(mTunerId, port.ordinal(),
                    m22kSwitch.ordinal(), EnFilterPolarity.AUTO.ordinal());

            if (0 == nRet) {
                Log.e(TAG, "Success : setDiSEqC10Port,port=" + port);
                mDisEqC10Port = port;
                mPMCommandExecutor.editAntenna(this);
            }
        }
        return nRet;
    }

    @Override
    public int setDiSEqC11Port(EnDiSEqC11Port port) {
        int nRet = -1;
        // Only the port ordinal is sent, with no 22K or polarity value, and, as in
        // setDiSEqC10Port, every non-null call reaches the hardware.
        if (null != port) {
            nRet = mFECommandExecutor.feSetDiSEqC11PortInfo(mTunerId, port.ordinal());
            if (0 == nRet) {
                Log.e(TAG, "Success : setDiSEqC11Port,port=" + port);
                mDisEqC11Port = port;
                mPMCommandExecutor.editAntenna(this);
            }
        }
        return nRet;
    }

    @Override
    public int setDiSEqC20Port(EnDiSEqC10Port port) {
        // 复用EnDiSEqC10Port
        int nRet = -1;
        // Sends the same arguments as setDiSEqC10Port through the 2.0 command, then stores the
        // port into mDisEqC10Port, replacing any 1.0 port kept there.
        if (null != port) {
            nRet = mFECommandExecutor.feSetDiSEqC20PortInfo(mTunerId, port.ordinal(),
                    m22kSwitch.ordinal(), EnFilterPolarity.AUTO.ordinal());

            if (0 == nRet) {
                Log.e(TAG, "Success : setDiSEqC20Port,port=" + port);
                mDisEqC10Port = port;
                mPMCommandExecutor.editAntenna(this);
            }
        }
        return nRet;
    }

    @Override
    public int setDiSEqCType(EnDiSEqCType dType) {
        int nRet = -1;
        // Record only: the type is not sent to the front end, and null is the only input that
        // returns -1.
        if (null != dType) {
            if (dType == this.mDiSEqCType) {
                nRet = 0;
            } else {
                mDiSEqCType = dType;
                mPMCommandExecutor.editAntenna(this);
                nRet = 0;
            }
        }
        return nRet;
    }

    /**
     * set LnbPower, don't support.<br>
     *
     * @param enLNBPower The LNB power.
     * @return always -2, not supported.
     */
    @Override
    @Deprecated
    public int setLNBPower(EnLNBPowerSwitch enLNBPower) {
        int nRet = -2;

        return nRet;
    }

    @Override
    public int setLNBVoltage(EnLNBVoltageSwitch lnbVoltage) {
        int nRet = -1;

        if (null != lnbVoltage) {
            // Unlike the switch setters, this one passes the satellite id along with the tuner id.
            // An unchanged value returns 0 without a call.
            if (lnbVoltage != mLnbVoltage) {
                nRet = mFECommandExecutor.feSetLNBVoltage(mSatelliteID, mTunerId,
                        lnbVoltage.ordinal());

                if (0 == nRet) {
                    Log.e(TAG, "Success : setLNBVoltage = " + lnbVoltage);
                    mLnbVoltage = lnbVoltage;
                    mPMCommandExecutor.editAntenna(this);
                }
            } else {
                nRet = 0;
            }
        }

        return nRet;
    }

    @Override
    public int setMotorType(Motor.EnMotorType motoType) {
        int nRet = -1;
        if (null != motoType) {
            if (motoType == mMotorType) {
                nRet = 0;
            } else {
                // The motor type goes to PMCommandExecutor, keyed by satellite id, rather than to
                // the front end. The field and record follow only on 0.
                nRet = mPMCommandExecutor.setMotorType(mSatelliteID, motoType.ordinal());

                if (nRet == 0) {
                    mMotorType = motoType;
                    mPMCommandExecutor.editAntenna(this);
                }
            }
        }
        return nRet;
    }

    @Override
    public int setToneBurstSwtich(EnToneBurstSwitchType switchtype) {
        int nRet = -1;
        if (null != switchtype) {
            if (switchtype == mToneBurstSwtich) {
                nRet = 0;
            } else {
                nRet = mFECommandExecutor.feSetToneBurstSwitch(mTunerId, switchtype.ordinal());

                if (0 == nRet) {
                    mToneBurstSwtich = switchtype;
                    mPMCommandExecutor.editAntenna(this);
                }
            }
        }
        return nRet;
    }

    @Override
    public EnFilterPolarity getPolarity() {
        return mPolarity;
    }

    @Override
    public int setPolarity(EnFilterPolarity EnFilterPolarity) {
        int nRet = -1;
        // Stored in the record only, with no front-end call. The port setters keep sending AUTO
        // whatever this value is.
        if (null != EnFilterPolarity) {
            mPolarity = EnFilterPolarity;
            mPMCommandExecutor.editAntenna(this);
            nRet = 0;
        }
        return nRet;
    }

    @Override
    public int getLongitude() {
        return mLongitude;
    }

    @Override
    public int setLongitude(int longitude) {
        // No range check and no hardware call; 0 is returned whatever editAntenna reports.
        mLongitude = longitude;
        mPMCommandExecutor.editAntenna(this);
        return 0;
    }

    private LNBData mLnbData;

    private static final String TAG = "LocalAntenna";

    private EnSwitchType m22kSwitch = EnSwitchType.OFF;

    private EnToneBurstSwitchType mToneBurstSwtich = EnToneBurstSwitchType.AUTO;

    private EnSwitchType m12VSwtich = EnSwitchType.OFF;

    private EnDiSEqCType mDiSEqCType = EnDiSEqCType.NONE;

    private EnDiSEqC10Port mDisEqC10Port = EnDiSEqC10Port.NONE;

    private EnFilterPolarity mPolarity = EnFilterPolarity.AUTO;

    private EnDiSEqC11Port mDisEqC11Port = EnDiSEqC11Port.NONE;

    private EnLNBPowerSwitch mLnbPowerSwitch = EnLNBPowerSwitch.OFF;

    private EnLNBVoltageSwitch mLnbVoltage = EnLNBVoltageSwitch.AUTO;

    private Motor.EnMotorType mMotorType = Motor.EnMotorType.NONE;

    // position 取值范围(1-->63)
    private int mPositionIndex = -1;

    /**
     * Tuner id passed to every front-end call and to LocalTuner; a value of -1 makes getTuner
     * return null.
     */
    private int mTunerId = 0;

    /**
     * Built by getTuner on its first successful call and reused afterwards.
     */
    private LocalTuner mLocalTuner = null;

    /**
     * Bounds of the motor position slot, both inclusive, used by setMotorPositionID and
     * gotoMotorPositionID.
     */
    private static final int MIN_POSITION_VALUE = 1;

    private static final int MAX_POSITION_VALUE = 63;

    private static final int DATA_ID_INVALIDATE = -1;

    private int mSatelliteID;

    private FECommandExecutor mFECommandExecutor = null;

    private PMCommandExecutor mPMCommandExecutor = null;

    private int mLongitude = 0;

	@Override
	public LNBData.EnLNBType getLnbType() {
		// Reads through mLnbData, so setData or setLNBData must have run first; the same holds for
		// every Unicable getter and setter below.
		return mLnbData.getLNBTYPE();
	}

	@Override
	public int setLnbType(LNBData.EnLNBType lnbtype) {
		int nRet;
		LNBData.EnLNBType oldType = mLnbData.getLNBTYPE();
		// Unicable is refused with -1 before anything changes unless the band is Ku and the low
		// and high LO values differ; other types skip that check. For example, a Ku LNB whose two
		// LO values are equal returns -1 and keeps its old type.
		if (lnbtype == LNBData.EnLNBType.LNB_UNICABLE) {
			LNBData tmplnbData = mLnbData;
			if (tmplnbData.getLNBBAND() != LNBData.EnLNBBand.LNB_BAND_KU
					|| tmplnbData.getLowLO() == tmplnbData.getHighLO()) {
				Log.e(TAG, "setUnicale Fail : LNBBand is Wrong Or LowLO equal HighLO");
				return -1;
			}

			// The type is written into mLnbData before the front-end call. A failing call puts the
			// old type back, and the record is not edited.
			mLnbData.setLNBTYPE(lnbtype);
			nRet = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, mLnbData);
		} else {
			mLnbData.setLNBTYPE(lnbtype);
			nRet = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, mLnbData);
		}
		// In both branches a 0 commits the record, and any other code puts oldType back into
		// mLnbData.
		if (nRet == 0) {
			mPMCommandExecutor.editAntenna(this);
		} else {
			mLnbData.setLNBTYPE(oldType);
		}
		return nRet;
		
		}

	@Override
	public LNBData.EnUNISCRNO getUnicableScrNo() {
		return mLnbData.getUNISCRNO();
		
	}

	@Override
	public int setUnicableScrNo(LNBData.EnUNISCRNO EnUniScrNo) {
		int nRet = -1;
		// A null argument keeps nRet at -1, which also skips the record edit below. The SCR number
		// is written into mLnbData before the whole LNB data is sent.
		if (EnUniScrNo != null) {
			mLnbData.setUNISCRNO(EnUniScrNo);
			nRet = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, mLnbData);
		}
		if (nRet == 0) {
			mPMCommandExecutor.editAntenna(this);
		}
		return nRet;
		
	}

	@Override
	public int getUnicableScrFreq() {
		return mLnbData.getUNISCRFREQ();
	}

	@Override
	public int setUnicableScrFreq(int freq) {
		int nRet = -1;
		// Only positive frequencies are accepted; 0 or a negative value returns -1 with nothing
		// changed.
		if (freq > 0) {
			mLnbData.setUNISCRFREQ(freq);
			nRet = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, mLnbData);
			if (nRet == 0) {
				mPMCommandExecutor.editAntenna(this);
			}
		}
		return nRet;
		
	}

	@Override
	public LNBData.EnUNISatID getUnicableSatId() {
		return mLnbData.getUNISATID();
		
	}

	@Override
	public int setUnicableSatId(LNBData.EnUNISatID EnUniScrId) {
		int nRet = -1;
		// Follows the same flow as setUnicableScrFreq: the id goes into mLnbData, the full LNB
		// data is sent, and the record is edited only on 0.
		if (EnUniScrId != null) {
			mLnbData.setUNISATID(EnUniScrId);
			nRet = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, mLnbData);
			if (nRet == 0) {
				mPMCommandExecutor.editAntenna(this);
			}
		}
		return nRet;
	}

}
