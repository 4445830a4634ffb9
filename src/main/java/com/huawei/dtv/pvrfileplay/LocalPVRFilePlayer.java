/*
 * Drives playback of a recorded PVR file by forwarding each control call to one of three command
 * executors: PVR playback, subtitles and channel lookup. The only local state is the file name
 * saved by start once its arguments pass the null check, which later lets getPVRFileInfo build a
 * LocalPVRFileInfo; stop and close leave that name in place. Time values cross the executor
 * boundary in milliseconds and are exposed in seconds, so seekTo multiplies and getCurrentPosition
 * divides. A failed argument check returns -1 locally without calling the executor.
 */
package com.huawei.dtv.pvrfileplay;

import android.graphics.Rect;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.selnelor.dtv.play.EnTrickMode;
import com.selnelor.dtv.play.TeletextControl;
import com.selnelor.dtv.pvrfileplay.PVRFileInfo;
import com.selnelor.dtv.pvrfileplay.PVRFilePlayer;
import com.selnelor.dtv.record.PVREncryption;
import com.huawei.dtv.channel.ChannelNode;
import com.huawei.dtv.channel.LocalChannel;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;
import com.huawei.dtv.commandexecutor.SubtCommandExecutor;
import com.huawei.dtv.play.LocalTeletextControl;

import java.util.List;

public class LocalPVRFilePlayer extends PVRFilePlayer {
    private static final String TAG = "LocalPVRFilePlayer";

    /**
     * Set by either start overload once its arguments pass the null checks, even if the executor
     * then reports failure; read only by getPVRFileInfo.
     */
    private String mFileName = null;

    private LocalTeletextControl mLocalTeletextControl = null;

    private SubtCommandExecutor mSubtCommandExecutor = null;

    private PVRCommandExecutor mPVRCommandExecutor = null;

    private PMCommandExecutor mPMCommandExecutor = null;

    public LocalPVRFilePlayer() {
        // The teletext control is created once, and every getTeletextControl call returns this
        // same instance.
        mLocalTeletextControl = new LocalTeletextControl(1);
        mSubtCommandExecutor = new SubtCommandExecutor();
        mPVRCommandExecutor = new PVRCommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }

    @Override
    public int start(String filename) {
        if (filename == null) {
            return -1;
        }

        // The name is stored before the executor call, so getPVRFileInfo returns info for this
        // name whatever pvrPlayStart returns.
        mFileName = filename;

        return mPVRCommandExecutor.pvrPlayStart(filename);
    }

    @Override
    public int start(String filename, PVREncryption pvrEncryption) {
        // A null pvrEncryption is refused with -1 and leaves mFileName unchanged; the one-argument
        // start is the path without encryption.
        if ((filename == null) || (pvrEncryption == null)) {
            return -1;
        }

        mFileName = filename;

        return mPVRCommandExecutor.pvrPlayStart(filename, pvrEncryption);
    }

    @Override
    public int stop() {
        return mPVRCommandExecutor.pvrPlayStop();
    }

    @Override
    public int pause() {
        return mPVRCommandExecutor.pvrPlayPause();
    }

    @Override
    public int resume() {
        return mPVRCommandExecutor.pvrPlayResume();
    }

    @Override
    public int trickPlay(EnTrickMode enSpeed) {
        if (enSpeed == null) {
            return -1;
        }

        return mPVRCommandExecutor.pvrPlayTrickPlay(enSpeed);
    }

    @Override
    public EnTrickMode getCurrentTrickMode() {
        return mPVRCommandExecutor.pvrPlayGetCurrentTrickMode();
    }

    @Override
    public int seekTo(int playPos) {
        if (playPos < 0) {
            Log.e(TAG, "the param playPos can not less than 0");
            return -1;
        }

        // seconds to milliseconds
        int newPos = playPos;
        // Example: 90 seconds becomes 90000; playPos must stay at or below 2147483 for the product
        // to fit in an int.
        newPos = 1000 * newPos;
        return mPVRCommandExecutor.pvrPlaySeekTo(newPos);
    }

    @Override
    public AudioComponent getCurrentAudio() {
        return mPVRCommandExecutor.pvrPlayGetCurrentAudio();
    }

    @Override
    public int selectAudio(AudioComponent audio) {
        return mPVRCommandExecutor.pvrPlaySelectAudio(audio);
    }

    @Override
    public SubtitleComponent getCurrentSubtitle() {
        // All subtitle calls in this class pass the same first argument 0; subtGetList takes no
        // such argument and is the same call LocalPVRFileInfo uses for its subtitle list.
        return mSubtCommandExecutor.subtGetCurrentSubtitle(0);
    }

    @Override
    public List<SubtitleComponent> getSubtitleComponents() {
        return mSubtCommandExecutor.subtGetList();
    }

    @Override
    public int selectSubtitle(SubtitleComponent subtitleComponent) {
        return mSubtCommandExecutor.subtSelectSubtitle(0, subtitleComponent);
    }

    @Override
    public int showSubtitle(boolean bShow) {
        return mSubtCommandExecutor.subtShow(0, bShow);
    }

    @Override
    public boolean isSubtitleVisible() {
        return mSubtCommandExecutor.subtIsVisible(0);
    }

    @Override
    public int pauseSubtitle() {
        return mSubtCommandExecutor.subtPause(0);
    }

    @Override
    public int resumeSubtitle() {
        return mSubtCommandExecutor.subtResume(0);
    }

    @Override
    public TeletextControl getTeletextControl() {
        return mLocalTeletextControl;
    }

    @Override
    public int getCurrentPosition() {
        // Integer division truncates, so 2999 milliseconds reports 2, whereas
        // LocalPVRFileInfo.getDuration rounds.
        return mPVRCommandExecutor.pvrPlayGetCurrentPosition() / 1000;
    }

    @Override
    public int setSurface(SurfaceHolder holder) {
        // Returns -1 for a null holder, a null frame or an invalid surface; the surface and its
        // frame size reach the executor only when all three checks pass.
        if (holder != null) {
            Surface surface = holder.getSurface();

            Rect frame = holder.getSurfaceFrame();
            if (frame == null) {
                Log.v(TAG, "frame is invalid");

                return -1;
            }

            float width = frame.width();
            float height = frame.height();

            int surfacewidth = (int) width;
            int surfaceheight = (int) height;

            Log.v(TAG, "setSurface holder=" + holder + "  surface=" + holder.getSurface() + "  width=" + surfacewidth
                + "  height=" + surfaceheight);

            // Validity is checked only after the frame size has been read and logged, so an
            // invalid surface still produces the size log line before returning -1.
            if (!surface.isValid()) {
                Log.v(TAG, "surface is invalid,ignore it.");
                return -1;
            }

            Log.v(TAG, "setSurface end");

            return mPVRCommandExecutor.pvrPlaySetSurface(surface, surfacewidth, surfaceheight);

        } else {
            Log.v(TAG, "setSurface:surfaceHolder is null! ");
        }

        return -1;
    }

    @Override
    public int setWindowRect(Rect rect) {
        return mPVRCommandExecutor.pvrPlaySetWindowRect(rect);
    }

    @Override
    public PVRFileInfo getPVRFileInfo() {
        // Null until a start call has stored a name; each later call builds a new LocalPVRFileInfo
        // with its own executors.
        if (mFileName == null) {
            return null;
        }

        return new LocalPVRFileInfo(mFileName);
    }

    @Override
    public Rect getWindowRect() {
        Rect ret = mPVRCommandExecutor.pvrPlayGetWindowRect();

        return ret;
    }

    @Override
    public int open() {
        return mPVRCommandExecutor.pvrPlayOpen();
    }

    @Override
    public int close() {
        return mPVRCommandExecutor.pvrPlayClose();
    }

    @Override
    public int setAudioTrackMode(EnAudioTrackMode enTrackMode) {
        // Null and AUDIO_TRACK_BUTT are both rejected before reaching the executor.
        if (enTrackMode == null || EnAudioTrackMode.AUDIO_TRACK_BUTT == enTrackMode) {
            Log.v(TAG, "setAudioTrackMode:enTrackMode parameter is invalid");

            return -1;

        }

        return mPVRCommandExecutor.pvrPlaySetTrackMode(enTrackMode);
    }

    @Override
    public EnAudioTrackMode getAudioTrackMode() {
        return mPVRCommandExecutor.pvrPlayGetTrackMode();
    }

    @Override
    public Channel getCurrentChannel() {
        // The channel ID reported by playback is resolved through
        // PMCommandExecutor.getChannelByID. Each call wraps the node in a new LocalChannel, and
        // returns null when no node matches.
        int chnId = mPVRCommandExecutor.pvrPlayGetCurChnId();

        ChannelNode chNode = mPMCommandExecutor.getChannelByID(chnId);
        if (chNode != null) {

            LocalChannel localChannel = new LocalChannel(chNode);

            return localChannel;
        }
        return null;
    }
}
