/*
 * Holds the tuning settings of one cable multiplex: ID, frequency, symbol rate, modulation and
 * version. It keeps these settings in step with PMCommandExecutor. Each setter returns 0 at once
 * when the value is unchanged. If the subclass's isIdAuthorized() returns true, the setter updates
 * only the local field. Otherwise it sends a full record through editCableTP, built from the
 * current fields with the one new value swapped in, and stores that value only when the call
 * returns 0. The parent network supplies the network ID in every record, so it must be non-null
 * before a setter reaches the executor.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBCChannelDot;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

public abstract class DVBCChannelDotImpl extends DVBCChannelDot
{
    protected static String TAG = "LocalATSCCChannelDot";

    protected DVBCNetwork mLocalParentNetwork   = null;
    /**
     * The one-argument constructor leaves this at 16, and every edit record carries whatever value
     * it holds when the setter runs.
     */
    protected int      mLocalID             = 16;
    protected int      mLocalFrequency      = -1;
    protected int      mLocalSymbolRate     = -1;
    protected EnModulation  mLocalMod         = EnModulation.QAM64;
    protected Multiplex.EnVersionType mLocalVersion     = Multiplex.EnVersionType.Version_1;
    /**
     * Frequencies must be strictly greater than this bound, so setFrequency turns away 0 and
     * negative values with -1.
     */
    protected int MIN_DATE_VALUE         = 0;

    /**
     * Created once per instance in the constructor, and every persisted edit from this class goes
     * through it.
     */
    protected PMCommandExecutor            mPMCommandExecutor  = null;

    public DVBCChannelDotImpl(DVBCNetwork parent,int Id, int nFreq,int nSymb,EnModulation enMod,Multiplex.EnVersionType enVer)
    {
        mLocalParentNetwork   = parent;
        mLocalID              = Id;
        mLocalFrequency       = nFreq;
        mLocalSymbolRate      = nSymb;
        mLocalMod             = enMod;
        mLocalVersion         = enVer;
        mPMCommandExecutor     = new PMCommandExecutor();
    }

    public DVBCChannelDotImpl(DVBCNetwork parent)
    {
        // Starts with frequency and symbol rate at -1 as unset values, QAM64 and Version_1, and
        // makes no executor call.
        this(parent,16,-1,-1,EnModulation.QAM64,Multiplex.EnVersionType.Version_1);
    }

    public abstract EnNetworkType getNetworkType();

    public abstract String getName();

    public EnModulation getModulation()
    {
        return mLocalMod;
    }

    public int getSymbolRate()
    {
        return mLocalSymbolRate;
    }

    /**
     * Decides whether setSymbolRate may take a value; when it returns false the rate stays
     * unchanged and -1 is returned.
     */
    protected abstract boolean isSymbRateCanChange(int nSymbRate);

    /**
     * When true, the setters change only the in-memory fields, skip the executor and return 0.
     */
    protected abstract boolean isIdAuthorized();

    public int setModulation(EnModulation enMod)
    {
        int nRet = -1;

        // A null modulation is turned away with -1 before any comparison, so getValue() below is
        // never reached with null.
        if (null == enMod)
        {
            Log.e(TAG, "error : set Modulation the input param is null");
            return nRet;
        }

        if(enMod == mLocalMod)
        {
            return 0;
        }

        if(isIdAuthorized())
        {
            mLocalMod = enMod;
            return 0;
        }

        // The version is sent as its enum ordinal, so the position of a constant in EnVersionType
        // is the value stored.
        nRet = mPMCommandExecutor.editCableTP(new PMCommandExecutor.DVBCTpInfo(
                mLocalParentNetwork.getID(),mLocalID,mLocalFrequency,mLocalSymbolRate,enMod.getValue(),mLocalVersion.ordinal()));

        // Any non-zero result from the executor is passed back unchanged, and mLocalMod keeps its
        // old value.
        if(0 == nRet)
        {
            mLocalMod = enMod;
        }

        return nRet;
    }

    public int setSymbolRate(int nSymbRate)
    {
        int nRet = -1;
        // This check runs before isSymbRateCanChange, so setting the current rate again returns 0
        // even if the subclass would reject it.
        if(mLocalSymbolRate == nSymbRate)
        {
            return 0;
        }

        if(isSymbRateCanChange(nSymbRate))
        {
            if(isIdAuthorized())
            {
                mLocalSymbolRate = nSymbRate;
                return 0;
            }

            // Only the symbol rate differs from the stored state; frequency, modulation and
            // version are sent as currently held.
            nRet = mPMCommandExecutor.editCableTP(new PMCommandExecutor.DVBCTpInfo(
                    mLocalParentNetwork.getID(),
                    mLocalID,
                    mLocalFrequency,
                    nSymbRate,
                    mLocalMod.getValue(),
                    mLocalVersion.ordinal()));

            if(0 == nRet)
            {
                mLocalSymbolRate = nSymbRate;
            }
        }
        else
        {
            Log.e(TAG, "error : set symbolRate is small than 0, nSymbRate = " + nSymbRate);
        }

        return nRet;
    }

    public Network getBelongNetwork()
    {
        return mLocalParentNetwork;
    }

    public int getFrequency()
    {
        return mLocalFrequency;
    }

    public void setID(int id)
    {
        // Changes only the local ID with no executor call; later edit records carry the new ID.
        mLocalID = id;
    }

    public int getID()
    {
        return mLocalID;
    }

    public Multiplex.EnVersionType getVersion()
    {
        return mLocalVersion;
    }

    public int setFrequency(int nFreq)
    {
        int nRet = -1;

        if(nFreq == mLocalFrequency)
        {
            return 0;
        }

        // Example: nFreq 0 or -5 fails this test, is logged and returns -1, while 474000 goes on
        // to the authorisation check.
        if(nFreq > MIN_DATE_VALUE)
        {
            if(isIdAuthorized())
            {
                mLocalFrequency = nFreq;
                return 0;
            }

            // Only the frequency in the record is new; on a non-zero result mLocalFrequency stays
            // as it was.
            nRet = mPMCommandExecutor.editCableTP(new PMCommandExecutor.DVBCTpInfo(mLocalParentNetwork.getID(),
                    mLocalID,nFreq,mLocalSymbolRate,mLocalMod.getValue(),mLocalVersion.ordinal()));

            if(0 == nRet)
            {
                mLocalFrequency = nFreq;
            }
        }
        else
        {
            Log.e(TAG, "error : set frequency is small than 0, nFreq = " + nFreq);
        }
        return nRet;
    }

    public int setVersion(Multiplex.EnVersionType enVer)
    {
        int nRet = -1;

        // A null version returns -1 without logging, before ordinal() could be called on it.
        if (null == enVer)
        {
            return nRet;
        }
        if(mLocalVersion == enVer)
        {
            return 0;
        }
        if(isIdAuthorized())
        {
            mLocalVersion = enVer;
            return 0;
        }

        nRet = mPMCommandExecutor.editCableTP(new PMCommandExecutor.DVBCTpInfo(
                mLocalParentNetwork.getID(),
                mLocalID,
                mLocalFrequency,
                mLocalSymbolRate,
                mLocalMod.getValue(),
                enVer.ordinal()));

        if(0 == nRet)
        {
            mLocalVersion = enVer;
        }

        return nRet;
    }
}
