/*
 * Abstract player of recorded files.
 */
package com.selnelor.dtv.pvrfileplay;

import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.selnelor.dtv.play.EnTrickMode;
import com.selnelor.dtv.play.TeletextControl;
import com.selnelor.dtv.record.PVREncryption;

import java.util.List;

/**
 * Plays one recorded file onto a surface and window rectangle, with pause and resume, trick
 * speeds, seeking, and a choice of audio, subtitle and track mode. The control calls return an int
 * status, and the matching getters report the current audio, subtitle, trick mode, position,
 * window and track mode. start has an overload that also takes a PVREncryption.
 */
public abstract class PVRFilePlayer {
    public abstract int start(String filename);

    /**
     * Also passes a PVREncryption, the same type and key pair that Recorder's four-argument start
     * accepts.
     */
    public abstract int start(String filename, PVREncryption pvrEncryption);

    public abstract int stop();

    public abstract int pause();

    public abstract int resume();

    public abstract int trickPlay(EnTrickMode enSpeed);

    public abstract EnTrickMode getCurrentTrickMode();

    public abstract int seekTo(int playPos);

    public abstract AudioComponent getCurrentAudio();

    public abstract int selectAudio(AudioComponent audio);

    public abstract SubtitleComponent getCurrentSubtitle();

    public abstract List<SubtitleComponent> getSubtitleComponents();

    public abstract int selectSubtitle(SubtitleComponent subtitleComponent);

    /**
     * Visibility set here is what isSubtitleVisible reports. pauseSubtitle and resumeSubtitle are
     * a separate pair of calls.
     */
    public abstract int showSubtitle(boolean bShow);

    public abstract boolean isSubtitleVisible();

    public abstract int pauseSubtitle();

    public abstract int resumeSubtitle();

    public abstract TeletextControl getTeletextControl();

    public abstract int getCurrentPosition();

    public abstract int setSurface(SurfaceHolder holder);

    public abstract int setWindowRect(Rect rect);

    public abstract PVRFileInfo getPVRFileInfo();

    public abstract Rect getWindowRect();

    public abstract int open();

    public abstract int close();

    public abstract int setAudioTrackMode(EnAudioTrackMode enTrackMode);

    public abstract EnAudioTrackMode getAudioTrackMode();

    public abstract Channel getCurrentChannel();
}
