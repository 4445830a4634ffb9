/*
 * Holds the tuning settings of one multiplex on the terrestrial family of networks: ID, frequency,
 * bandwidth, modulation and version. It sends edits to PMCommandExecutor. Each setter returns 0
 * for an unchanged value. It then either updates the local field alone or builds a DVBTTpInfo
 * record from the current fields with the one new value in place. The record is routed by
 * getNetworkType(): ATSC_T and TERRESTRIAL go to editTerrestrialTP, DTMB to editDTMBTP and
 * ISDB_TER to editISDBTTP. The local field is updated only when that call returns 0.
 * setModulation, setBandWidth and setFrequency use isIdAuthorized() to choose local-only updates,
 * while setVersion tests the ID against 16 directly.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBTChannelDot;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

public abstract class DVBTChannelDotImpl extends DVBTChannelDot
{
    protected static String TAG = "LocalATSCTChannelDot";

    /**
     * Supplies the network ID placed in every edit record, so it must be non-null before any
     * setter reaches the executor.
     */
    protected DVBTNetwork mLocalParentNetwork  = null;
    protected int     mLocalID             = 16;
    protected int     mLocalFrequency      = -1;
    protected int     mLocalBandWidth      = -1;
    protected EnModulation mLocalMod            = EnModulation.QAM64;
    protected Multiplex.EnVersionType mLocalVersion       = Multiplex.EnVersionType.Version_1;
    /**
     * Bandwidth and frequency must be strictly above this bound; 0 and negative values are logged
     * and return -1.
     */
    protected int MIN_DATE_VALUE               = 0;

    protected PMCommandExecutor mPMCommandExecutor = null;

    public DVBTChannelDotImpl(DVBTNetwork parent,int Id, int nFreq,int nBandWidth,EnModulation enMod,Multiplex.EnVersionType enVer)
    {
        mLocalParentNetwork   = parent;
        mLocalID              = Id;
        mLocalFrequency       = nFreq;
        mLocalBandWidth       = nBandWidth;
        mLocalMod             = enMod;
        mLocalVersion         = enVer;
        mPMCommandExecutor    = new PMCommandExecutor();
    }

    public DVBTChannelDotImpl(DVBTNetwork parent)
    {
        // Defaults are ID 16, frequency and bandwidth -1, QAM64 and Version_1, with no executor
        // call.
        this(parent,16,-1,-1,EnModulation.QAM64,Multiplex.EnVersionType.Version_1);
    }

    public abstract EnNetworkType getNetworkType();

    public abstract String getName();

    public EnModulation getModulation()
    {
        return mLocalMod;
    }

    /**
     * When true, modulation, bandwidth and frequency changes stay local and return 0 without an
     * executor call; setVersion does not consult it.
     */
    protected abstract boolean isIdAuthorized();

    public int setModulation(EnModulation enMod)
    {
        int nRet = -1;
        // A null modulation returns -1 before enMod.getValue() could be reached.
        if (null == enMod)
        {
            Log.e(TAG, "error : set Modulation the input param is null");
            return nRet;
        }

        if(enMod == mLocalMod)
        {
            return 0;
        }

        // Sets nRet instead of returning early, so both the local path and the executor path leave
        // through the single return at the end.
        if(isIdAuthorized())
        {
            mLocalMod = enMod;
            nRet = 0;
        }
        else
        {
            // The record differs from the stored state only in the modulation code; frequency,
            // bandwidth and version are sent as held.
            switch(getNetworkType())
            {
                case ATSC_T:
                    nRet = mPMCommandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                            mLocalParentNetwork.getID(),
                            mLocalID,
                            mLocalFrequency,
                            mLocalBandWidth,
                            enMod.getValue(),
                            mLocalVersion.ordinal()));
                    break;

                case DTMB:
                    nRet = mPMCommandExecutor.editDTMBTP(new PMCommandExecutor.DVBTTpInfo(
                            mLocalParentNetwork.getID(),
                            mLocalID,
                            mLocalFrequency,
                            mLocalBandWidth,
                            enMod.getValue(),
                            mLocalVersion.ordinal()));
                    break;

                case TERRESTRIAL:
                    nRet = mPMCommandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                            mLocalParentNetwork.getID(),
                            mLocalID,
                            mLocalFrequency,
                            mLocalBandWidth,
                            enMod.getValue(),
                            mLocalVersion.ordinal()));
                    break;

                case ISDB_TER:
                    nRet = mPMCommandExecutor.editISDBTTP(new PMCommandExecutor.DVBTTpInfo(
                            mLocalParentNetwork.getID(),
                            mLocalID,
                            mLocalFrequency,
                            mLocalBandWidth,
                            enMod.getValue(),
                            mLocalVersion.ordinal()));
                    break;
                // No call is made for a network type not listed above, so nRet keeps its starting
                // value of -1.
                default:
                    break;
            }
            // Any non-zero result, whether from the executor or from the default branch, leaves
            // mLocalMod as it was and is returned to the caller.
            if(0 == nRet)
            {
                mLocalMod = enMod;
            }
        }

        return nRet;
    }

    public int getBandWidth()
    {
        return mLocalBandWidth;
    }

    public int setBandWidth(int nBandWidth)
    {
        int nRet = -1;

        // This runs before the range test, so setting -1 again on a default instance returns 0
        // even though -1 would fail the test.
        if (mLocalBandWidth == nBandWidth)
        {
            return 0;
        }

        // Example: 8 passes and goes on to the authorisation check, while 0 fails, is logged and
        // returns -1 without touching the executor.
        if (nBandWidth > MIN_DATE_VALUE)
        {
            if(isIdAuthorized())
            {
                mLocalBandWidth = nBandWidth;
                nRet = 0;
            }
            else
            {
                // Each branch sends the new bandwidth together with the frequency, modulation and
                // version currently held.
                switch(getNetworkType())
                {
                    case ATSC_T:
                        nRet = mPMCommandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                                mLocalParentNetwork.getID(),
                                mLocalID,
                                mLocalFrequency,
                                nBandWidth,
                                mLocalMod.getValue(),
                                mLocalVersion.ordinal()));
                        break;

                    case DTMB:
                        nRet = mPMCommandExecutor.editDTMBTP(new PMCommandExecutor.DVBTTpInfo(
                                mLocalParentNetwork.getID(),
                                mLocalID,
                                mLocalFrequency,
                                nBandWidth,
                                mLocalMod.getValue(),
                                mLocalVersion.ordinal()));
                        break;

                    case TERRESTRIAL:
                        nRet = mPMCommandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                                mLocalParentNetwork.getID(),
                                mLocalID,
                                mLocalFrequency,
                                nBandWidth,
                                mLocalMod.getValue(),
                                mLocalVersion.ordinal()));
                        break;

                    case ISDB_TER:
                        nRet = mPMCommandExecutor.editISDBTTP(new PMCommandExecutor.DVBTTpInfo(
                                mLocalParentNetwork.getID(),
                                mLocalID,
                                mLocalFrequency,
                                nBandWidth,
                                mLocalMod.getValue(),
                                mLocalVersion.ordinal()));
                        break;
                    default:
                        break;
                }
                // mLocalBandWidth changes only on a 0 result; otherwise the old width stays and
                // the non-zero code is returned.
                if(0 == nRet)
                {
                    mLocalBandWidth = nBandWidth;
                }
            }
        }
        else
        {
            Log.e(TAG, "error : set setBandWidth is small than 0, nBandWidth = " + nBandWidth);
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
        // Changes only the local ID with no executor call. Later edit records carry the new ID,
        // and setVersion's local-only test compares against it.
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

        // An unchanged frequency returns 0 before the range and authorisation checks, so the
        // default -1 can be set again without error.
        if(nFreq == mLocalFrequency)
        {
            return 0;
        }

        if (nFreq > MIN_DATE_VALUE)
        {
            if ( isIdAuthorized() )
            {
                mLocalFrequency = nFreq;
                nRet = 0;
            }
            else
            {
                // Only the frequency in the record holds the new value; the branch is chosen by
                // network type, as in the other setters.
                switch (getNetworkType())
                {
                    case ATSC_T:
                        nRet = mPMCommandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                                mLocalParentNetwork.getID(),
                                mLocalID,
                                nFreq,
                                mLocalBandWidth,
                                mLocalMod.getValue(),
                                mLocalVersion.ordinal()));
                        break;

                    case DTMB:
                        nRet = mPMCommandExecutor.editDTMBTP(new PMCommandExecutor.DVBTTpInfo(
                                mLocalParentNetwork.getID(),
                                mLocalID,
                                nFreq,
                                mLocalBandWidth,
                                mLocalMod.getValue(),
                                mLocalVersion.ordinal()));
                        break;

                    case TERRESTRIAL:
                        nRet = mPMCommandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                                mLocalParentNetwork.getID(),
                                mLocalID,
                                nFreq,
                                mLocalBandWidth,
                                mLocalMod.getValue(),
                                mLocalVersion.ordinal()));
                        break;

                    case ISDB_TER:
                        nRet = mPMCommandExecutor.editISDBTTP(new PMCommandExecutor.DVBTTpInfo(
                                mLocalParentNetwork.getID(),
                                mLocalID,
                                nFreq,
                                mLocalBandWidth,
                                mLocalMod.getValue(),
                                mLocalVersion.ordinal()));
                        break;
                    default:
                        break;
                }
                // On any non-zero result the old frequency is kept and that code is returned.
                if(0 == nRet)
                {
                    mLocalFrequency = nFreq;
                }
            }
        }
        else
        {
            Log.e(TAG, "error : set frequency is small than 0 nFreq = " + nFreq);
        }

        return nRet;
    }

    public int setVersion(Multiplex.EnVersionType enVer)
    {
        int nRet = -1;

        // A null version returns -1 without logging and before ordinal() is used.
        if (null == enVer)
        {
            return nRet;
        }

        if(mLocalVersion == enVer)
        {
            return 0;
        }

        // the default id 16 only changes the local value
        if(mLocalID == 16)
        {
            mLocalVersion = enVer;
            return 0;
        }

        // Any ID other than 16 reaches this switch, whatever isIdAuthorized() returns. The version
        // is sent as its enum ordinal, so the order of EnVersionType decides the stored value.
        switch (getNetworkType())
        {
            case ATSC_T:
                nRet = mPMCommandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                        mLocalParentNetwork.getID(),
                        mLocalID,
                        mLocalFrequency,
                        mLocalBandWidth,
                        mLocalMod.getValue(),
                        enVer.ordinal()));
                break;

            case DTMB:
                nRet = mPMCommandExecutor.editDTMBTP(new PMCommandExecutor.DVBTTpInfo(
                        mLocalParentNetwork.getID(),
                        mLocalID,
                        mLocalFrequency,
                        mLocalBandWidth,
                        mLocalMod.getValue(),
                        enVer.ordinal()));
                break;

            case TERRESTRIAL:
                nRet = mPMCommandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                        mLocalParentNetwork.getID(),
                        mLocalID,
                        mLocalFrequency,
                        mLocalBandWidth,
                        mLocalMod.getValue(),
                        enVer.ordinal()));
                break;

            case ISDB_TER:
                nRet = mPMCommandExecutor.editISDBTTP(new PMCommandExecutor.DVBTTpInfo(
                        mLocalParentNetwork.getID(),
                        mLocalID,
                        mLocalFrequency,
                        mLocalBandWidth,
                        mLocalMod.getValue(),
                        enVer.ordinal()));
                break;
            default:
                break;
        }
        // mLocalVersion changes only after a 0 result; an unlisted network type leaves it as it
        // was and returns -1.
        if(0 == nRet)
        {
            mLocalVersion = enVer;
        }


        return nRet;
    }
}
