/*
 * Satellite transponder that keeps frequency, symbol rate, polarity and version locally and sends
 * every change to the PM executor as a full SatelliteTpInfo record. Each setter sends the parent
 * network's ID, this transponder's ID, the new value and the current values of the other three
 * fields. It updates the local field only when editSatelliteTP returns 0. Setting a value equal to
 * the current one returns 0 without a command. Every setter that sends an edit reads the parent
 * network's ID, so the parent must be non-null before any value is changed.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.DVBSNetwork;
import com.selnelor.dtv.network.DVBSTransponder;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

public class LocalDVBSTransponder extends DVBSTransponder {
    private static final int MIN_DATE_VALUE = 0;
    private static final String TAG = "TP";

    /**
     * 16 is the ID the single-argument constructor uses.
     */
    private int mLocalID = 16;
    private int mFrequency = 0;
    private int mSymbolRate = 0;
    private EnPolarity mPolarity = EnPolarity.HORIZONTAL;
    private Multiplex.EnVersionType mVersion = Multiplex.EnVersionType.Version_1;
    private DVBSNetwork mParentNetwork = null;
    private PMCommandExecutor mPMCommandExecutor = null;

    public LocalDVBSTransponder(DVBSNetwork parent, int Id, int nFreq, int nSymb,
                                EnPolarity enPol, Multiplex.EnVersionType evVer) {
        mParentNetwork = parent;
        mLocalID = Id;
        mFrequency = nFreq;
        mSymbolRate = nSymb;
        mPolarity = enPol;
        mVersion = evVer;
        mPMCommandExecutor = new PMCommandExecutor();
    }

    public LocalDVBSTransponder(DVBSNetwork parent) {
        // Starts with frequency and symbol rate at 0, so the first setFrequency or setSymbolRate
        // call with a positive value always sends an edit.
        this(parent, 16, 0, 0, EnPolarity.HORIZONTAL, Multiplex.EnVersionType.Version_1);
    }

    @Override
    public int getID() {
        return mLocalID;
    }

    public void setID(int id) {
        mLocalID = id;
    }

    @Override
    public int getFrequency() {
        return mFrequency;
    }

    @Override
    public int setFrequency(int frequency) {
        int nRet = -1;
        if (frequency == mFrequency) {
            nRet = 0;
        } else if (frequency > 0) {
            PMCommandExecutor.SatelliteTpInfo tpInfo =
                    new PMCommandExecutor.SatelliteTpInfo(mParentNetwork.getID(), this.getID(),
                            frequency, getSymbolRate(), getPolarity().ordinal(), getVersion().ordinal());
            nRet = mPMCommandExecutor.editSatelliteTP(tpInfo);
            if (nRet == 0) {
                mFrequency = frequency;
            }
        } else {
            Log.e(TAG, "error : set frequency is small than 0,and not set,frequency="
                    + frequency);
        }

        return nRet;
    }

    @Override
    public int getSymbolRate() {
        return mSymbolRate;
    }

    @Override
    public int setSymbolRate(int symbolRate) {
        int nRet = -1;
        if (symbolRate == mSymbolRate) {
            nRet = 0;
        } else if (symbolRate > 0) {
            nRet = mPMCommandExecutor.editSatelliteTP(new PMCommandExecutor.SatelliteTpInfo(
                    mParentNetwork.getID(), this.getID(), getFrequency(), symbolRate,
                    getPolarity().ordinal(), getVersion().ordinal()));
            if (nRet == 0) {
                mSymbolRate = symbolRate;
            }
        } else {
            Log.e(TAG, "error : set symbolRate is small than 0,and not set,frequency="
                    + symbolRate);
        }

        return nRet;
    }

    @Override
    public int setPolarity(EnPolarity polarity) {
        int nRet = -1;
        // A null polarity returns -1 with no log and no command.
        if (polarity != null) {
            if (polarity == mPolarity) {
                nRet = 0;
            } else {
                nRet = mPMCommandExecutor.editSatelliteTP(new PMCommandExecutor.SatelliteTpInfo(
                        mParentNetwork.getID(), this.getID(), getFrequency(), getSymbolRate(),
                        polarity.ordinal(), getVersion().ordinal()));
                if (nRet == 0) {
                    mPolarity = polarity;
                }
            }
        }
        return nRet;
    }

    @Override
    public EnPolarity getPolarity() {
        return mPolarity;
    }

    @Override
    public Multiplex.EnVersionType getVersion() {
        return mVersion;
    }

    @Override
    public int setVersion(Multiplex.EnVersionType version) {
        int nRet = -1;
        if (version == null) {
            return nRet;
        }
        if (mVersion == version) {
            nRet = 0;
        } else {
            nRet = mPMCommandExecutor.editSatelliteTP(new PMCommandExecutor.SatelliteTpInfo(
                    mParentNetwork.getID(), this.getID(), getFrequency(), getSymbolRate(),
                    getPolarity().ordinal(), version.ordinal()));
            if (nRet == 0) {
                mVersion = version;
            }
        }

        return nRet;
    }

    @Override
    public Network getBelongNetwork() {
        return mParentNetwork;
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.SATELLITE;
    }

    @Override
    public String getName() {
        // The name is looked up from the executor on each call, using the satellite type and the
        // current frequency.
        return mPMCommandExecutor.getTpName(EnNetworkType.SATELLITE, this.mFrequency);
    }
}
