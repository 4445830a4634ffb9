/*
 * Wraps one recording slot, identified by the ID given at construction, around a
 * PVRCommandExecutor. start validates and caches the channel, file and duration through startPub,
 * then asks the executor to record; stop clears the cache and stops the slot. The cached values
 * are returned only while the executor reports a running status, so every getter first makes a
 * status query. Outside that state the getters return null or -1.
 */
package com.huawei.dtv.record;

import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.si.TimeManager;
import com.selnelor.dtv.record.PVREncryption;
import com.selnelor.dtv.record.Recorder;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;
import com.huawei.dtv.hardware.LocalTuner;
import com.huawei.dtv.network.si.LocalTimeManager;

import java.io.File;
import java.io.IOException;

public class LocalRecorder extends Recorder {
    private static final String TAG = "LocalRecorder";

    private static final int RUNNING_STATUS = 2;

    private static final int FINISHED_STATUS = 4;

    private static final int DEFAULT_RECORD_TIME = 60;

    private TimeManager mTimeManager = null;

    private int mRecordID = -1;

    private PVRCommandExecutor mPVRCommandExecutor = null;

    private File mRecordFile = null;

    private int mDuration = -1;

    private Channel mChannel = null;

    public LocalRecorder(int recordID) {
        mTimeManager = new LocalTimeManager();
        mRecordID = recordID;

        mPVRCommandExecutor = new PVRCommandExecutor();
    }

    public int startPub(Channel channel, File file, int duration) {
        if (duration < 0 || channel == null || file == null) {
            Log.e(TAG, "start error,please check the param");

            return -1;
        }

        channel.getChannelID();

        mRecordFile = file;
        // The cached duration may differ from what start sends to the executor. For a duration of
        // 30, getDuration reports 60 while pvrRecordStart receives 30; a duration of 0 stays 0.
        mDuration = duration;

        // a positive duration shorter than the default is raised to the default
        if (mDuration < DEFAULT_RECORD_TIME && mDuration > 0) {
            mDuration = DEFAULT_RECORD_TIME;
        }

        mChannel = channel;

        return 0;
    }

    @Override
    public int start(Channel channel, File file, int duration) {
        return start(channel, file, duration, null);
    }

    @Override
    public int start(Channel channel, File file, int duration, PVREncryption pvrEncryption) {
        Log.v(TAG, "start()");

        if (channel == null || file == null) {
            return -1;
        }

        // startPub stores the channel, file and duration before the executor is asked to record,
        // so they stay cached even if pvrRecordStart fails or the path cannot be resolved; the
        // getters expose them only if the executor reports running.
        int ret = startPub(channel, file, duration);

        if (ret != 0) {
            Log.e(TAG, "start error,please check the param");

            return -1;
        }

        try {
            if (pvrEncryption == null) {
                // The canonical path is sent to the executor; getCanonicalPath can throw
                // IOException, which is logged and turns into -1.
                return mPVRCommandExecutor.pvrRecordStart(mRecordID, channel.getChannelID(), file.getCanonicalPath(),
                    duration);
            } else {
                return mPVRCommandExecutor.pvrRecordStart(mRecordID, channel.getChannelID(), file.getCanonicalPath(),
                    duration, pvrEncryption);
            }
        } catch (IOException e) {
            Log.e(TAG, "invalid file path");
        }

        return -1;
    }

    @Override
    public Channel getChannel() {
        Log.v(TAG, "getChannel()");
        if (getRecordStatus() == EnStatus.RUNNING) {
            return mChannel;
        }
        return null;
    }

    @Override
    public File getRecordFile() {
        Log.v(TAG, "getRecordFile()");
        if (getRecordStatus() == EnStatus.RUNNING) {
            return mRecordFile;
        }
        return null;
    }

    @Override
    public int stop() {
        Log.v(TAG, "stop()");

        // Cached values are cleared before the executor call, so they are gone even if
        // pvrRecordStop reports an error.
        mRecordFile = null;
        mDuration = -1;
        mChannel = null;

        return mPVRCommandExecutor.pvrRecordStop(mRecordID);
    }

    @Override
    public Tuner getTuner() {
        Log.v(TAG, "getTuner()");
        int tunerID = mPVRCommandExecutor.pvrRecordGetTuner(mRecordID);

        // An ID of -1 from the executor means no tuner; any other ID is wrapped in a new
        // LocalTuner on each call.
        if (tunerID == -1) {
            return null;
        }

        return new LocalTuner(tunerID);
    }

    @Override
    public int getAlreadyRecordTime() {
        Log.v(TAG, "getAlreadyRecordTime()");

        return mPVRCommandExecutor.pvrRecordGetAlreadyRecTime(mRecordID);
    }

    @Override
    public int getDuration() {
        Log.v(TAG, "getDuration()");
        if (getRecordStatus() == EnStatus.RUNNING) {
            return mDuration;
        }
        return -1;
    }

    @Override
    public EnStatus getRecordStatus() {
        Log.v(TAG, "getRecordStatus()");

        int state = mPVRCommandExecutor.pvrRecordGetStatus(mRecordID);
        // states from running up to, but not including, finished count as running
        if (state >= FINISHED_STATUS || state < RUNNING_STATUS) {
            return EnStatus.UNSTART;
        }
        return EnStatus.RUNNING;
    }

    public int getRecordID() {
        Log.v(TAG, "getRecordID(recordID = " + mRecordID + ")");
        return mRecordID;
    }
}
