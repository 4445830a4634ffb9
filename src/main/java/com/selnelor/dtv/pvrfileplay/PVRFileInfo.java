/*
 * Abstract information of a recorded file.
 */
package com.selnelor.dtv.pvrfileplay;

import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.SubtitleComponent;

import java.util.List;

/**
 * Getters that describe one recorded file: full path, size, duration, video resolution, audio and
 * subtitle stream lists, and whether it is radio. Units and list contents are left to subclasses.
 */
public abstract class PVRFileInfo {
    public abstract String getFullPath();

    public abstract long getSize();

    public abstract int getDuration();

    public abstract Resolution getVideoResolution();

    public abstract List<AudioComponent> getAudioComponents();

    public abstract List<SubtitleComponent> getSubtitleComponents();

    public abstract boolean isRadio();
}
