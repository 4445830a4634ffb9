package com.selnelor.android.tvapi;

import android.view.Surface;

import com.selnelor.android.tvapi.vo.RectInfo;
import com.selnelor.android.tvapi.vo.TimingInfo;

/** Input sources of the TV: selection, the video window and the signal timing. */
public abstract class SourceManager {
    public abstract int selectSource(int source, int window);

    public abstract int deselectSource(int source, boolean destroy);

    public abstract int setWindowRect(RectInfo rect, int window, boolean flag);

    public abstract TimingInfo getTimingInfo();

    public abstract int setVideoDisplay(Surface surface);
}
