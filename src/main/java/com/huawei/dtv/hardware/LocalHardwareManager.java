/*
 * Exposes the hardware as exactly one tuner with id 0 and hands out motor controllers for it.
 * Every query builds fresh LocalTuner or motor objects, so callers share no instance between
 * calls. The DTVConfig given to the constructor is passed on only to the USALS motor.
 */
package com.huawei.dtv.hardware;

import com.selnelor.dtv.config.DTVConfig;
import com.selnelor.dtv.hardware.EnTunerStatus;
import com.selnelor.dtv.hardware.HardwareManager;
import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.hardware.Tuner;

import java.util.ArrayList;
import java.util.List;

public class LocalHardwareManager extends HardwareManager {
    /*
     * (non-Javadoc)
     * @see com.selnelor.dtv.hardware.HardwareManager#getAllTuners()
     */
    @Override
    public List<Tuner> getAllTuners() {
        List<Tuner> lstRet = new ArrayList<Tuner>();
        Tuner retTuner = new LocalTuner(0);
        lstRet.add(retTuner);
        return lstRet;
    }

    /*
     * (non-Javadoc)
     * @see com.selnelor.dtv.hardware.HardwareManager#getMotor(com.selnelor.
     * dtv.hardware.Motor.EnMotorType)
     */
    @Override
    public Motor getMotor(Motor.EnMotorType type) {
        // 这里不判断Tuner, 默认为Tuner(0)
        Motor motorRet = null;
        // USALS gets the config and zeros for its three int arguments, and DiSEqC 1.2 gets tuner
        // 0. Any other type, null included, returns null.
        if (type == Motor.EnMotorType.USALS) {
            motorRet = new LocalMotorUSALS(mDTVConfig, 0, 0, 0);
        } else if (type == Motor.EnMotorType.DISEQC12) {
            motorRet = new LocalMotorDiSEqC12(0);
        }
        return motorRet;
    }

    /*
     * (non-Javadoc)
     * @see com.selnelor.dtv.hardware.HardwareManager#getTunerByID(int)
     */
    @Override
    public Tuner getTunerByID(int id) {
        Tuner retTuner = null;
        // Only id 0 exists; any other id returns null.
        if (0 == id) {
            retTuner = new LocalTuner(id);
        }
        return retTuner;
    }

    /*
     * (non-Javadoc)
     * @see com.selnelor.dtv.hardware.HardwareManager#getTunerNum()
     */
    @Override
    public int getTunerNum() {
        return 1;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.selnelor.dtv.hardware.HardwareManager#getTunersByStatus(com.selnelor
     * .dtv.hardware.EnTunerStatus)
     */
    @Override
    public List<Tuner> getTunersByStatus(EnTunerStatus statu) {
        List<Tuner> lstRet = new ArrayList<Tuner>();
        Tuner retTuner = new LocalTuner(0);
        // The list holds tuner 0 when its current status equals statu, and is empty otherwise.
        if (retTuner.getTunerStatus() == statu) {
            lstRet.add(retTuner);
        }
        return lstRet;
    }

    /**
     * Constructor
     * 
     */
    public LocalHardwareManager(DTVConfig dtvConfig) {
        mDTVConfig = dtvConfig;
    }

    private static final String TAG = "LocalHardwareManager";

    private DTVConfig mDTVConfig = null;

}
