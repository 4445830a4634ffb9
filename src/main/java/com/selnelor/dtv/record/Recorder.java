/*
 * Abstract recorder of a channel into a file.
 */
package com.selnelor.dtv.record;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.hardware.Tuner;

import java.io.File;

/**
 * Records one channel into a file for a given duration, with or without a PVREncryption. It then
 * reports back the channel, file, tuner, time already recorded, duration and status.
 */
public abstract class Recorder {
    public abstract int start(Channel channel, File file, int duration);

    public abstract int start(Channel channel, File file, int duration, PVREncryption pvrEncryption);

    public abstract Channel getChannel();

    public abstract File getRecordFile();

    public abstract int stop();

    public abstract Tuner getTuner();

    public abstract int getAlreadyRecordTime();

    public abstract int getDuration();

    public abstract EnStatus getRecordStatus();

    /**
     * Has only two states, UNSTART coded 0 and RUNNING coded 1, and unlike the play enums it
     * offers no lookup from a code back to a constant.
     */
    public static enum EnStatus {
        UNSTART(0),
        RUNNING(1);

        private int mIndex = 0;

        private EnStatus(int index) {
            mIndex = index;
        }

        public int getValue() {
            return mIndex;
        }
    }
}
