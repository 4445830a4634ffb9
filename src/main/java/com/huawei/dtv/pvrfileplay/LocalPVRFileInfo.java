/*
 * Describes a PVR recording by pairing a stored file name with live queries to the PVR and
 * subtitle command executors. Only getFullPath uses the name. Size, duration, resolution, audio,
 * the radio flag and subtitles all come from executor play calls that take no file argument, so
 * they reflect whatever the executor reports at call time rather than being read from the named
 * file.
 */
package com.huawei.dtv.pvrfileplay;

import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.pvrfileplay.PVRFileInfo;
import com.selnelor.dtv.pvrfileplay.Resolution;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;
import com.huawei.dtv.commandexecutor.SubtCommandExecutor;

import java.util.List;

/**
 * PVR file information class
 *
 */
public class LocalPVRFileInfo extends PVRFileInfo {
    private SubtCommandExecutor mSubtCommandExecutor = null;

    private String mFileName;

    private PVRCommandExecutor mPVRCommandExecutor = null;

    public LocalPVRFileInfo(String filename) {
        mFileName = filename;
        mSubtCommandExecutor = new SubtCommandExecutor();
        mPVRCommandExecutor = new PVRCommandExecutor();
    }

    @Override
    public String getFullPath() {
        return mFileName;
    }

    @Override
    public long getSize() {
        return mPVRCommandExecutor.pvrPlayGetSize();
    }

    @Override
    public int getDuration() {
        // Example: 2501 becomes 3 and 2500 becomes 2, since only a remainder above 500 rounds up.
        int ret = mPVRCommandExecutor.pvrPlayGetDuration();
        // milliseconds to seconds, rounded
        ret = ret % 1000 > 500 ? ret / 1000 + 1 : ret / 1000;
        return ret;
    }

    @Override
    public Resolution getVideoResolution() {
        return mPVRCommandExecutor.pvrPlayGetVideoResolution();
    }

    @Override
    public List<AudioComponent> getAudioComponents() {
        return mPVRCommandExecutor.pvrPlayGetAudioComponents();
    }

    @Override
    public List<SubtitleComponent> getSubtitleComponents() {
        return mSubtCommandExecutor.subtGetList();
    }

    @Override
    public boolean isRadio() {
        return mPVRCommandExecutor.pvrPlayIsRadio();
    }

}
