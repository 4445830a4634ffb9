/*
 * Drives the TV client libraries against the TV service and middleware shadows, printing what each
 * call reads back. It sets and reads back screen blue, 3D mode and the RTC time through the
 * singleton settings objects. Next it selects two sources in turn so the current and previous
 * sources differ. Finally it registers a player listener, raises a middleware event under the same
 * id, and idles the main looper so any posted delivery runs.
 */
package com.selnelor.run;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selnelor.android.tv.TvSourceManager;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.SystemSetting;
import com.selnelor.android.tvapi.Video3D;
import com.selnelor.android.tvapi.impl.SystemSettingImpl;
import com.selnelor.android.tvapi.impl.Video3DImpl;
import com.selnelor.android.tvapi.listener.OnPlayerListener;
import com.selnelor.android.tvapi.vo.TimingInfo;
import com.selnelor.stubs.ShadowHitvManager;
import com.selnelor.stubs.TvServiceStandIn;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Example of the TV client libraries against the TV service and middleware stand-ins. Run by the
 * README's command; it prints what the libraries read back.
 */
@RunWith(RobolectricTestRunner.class)
public class TvExample {
    @Test
    public void run() {
        // Installed and reset before any library singleton is fetched.
        TvServiceStandIn.install();
        ShadowHitvManager.reset();

        SystemSetting setting = SystemSettingImpl.getInstance();
        setting.enableScreenBlue(true);
        System.out.println("screen blue enabled: " + setting.isScreenBlueEnable());

        Video3D video = Video3DImpl.getInstance();
        video.set3dMode(2);
        System.out.println("3D mode: " + video.get3dMode());

        Calendar time = Calendar.getInstance();
        // Calendar.getInstance keeps the current milliseconds and set leaves them alone, so the
        // printed time matches only to the second.
        time.set(2026, Calendar.DECEMBER, 18, 20, 15, 0);
        setting.setRtcTime(time);
        System.out.println("RTC time: " + setting.getRtcTime().getTime());

        TvSourceManager sources = TvSourceManager.getInstance();
        // Source 9 and then source 10 are selected, so the current-source and previous-source
        // getters have two different selections to report.
        sources.selectSource(9, 0);
        sources.selectSource(10, 0);
        System.out.println("current source: " + sources.getCurSourceId(0) + ", previous source: " + sources.getPreSourceId());

        // Registered under the id that is raised below. Only onTimmingChanged prints anything; the
        // other overrides are empty but the interface requires them.
        HitvManager.getInstance().registerListener(65541, new OnPlayerListener() {
            @Override public void onTimmingChanged(TimingInfo t) {
                System.out.println("timing event: " + t.getiWidth() + "x" + t.getiHeight() + "@" + t.getiFrame());
            }
            @Override public void onSignalStatus(int s) { }
            @Override public void onPlayLock(ArrayList<Integer> l) { }
            @Override public void onAudioStreamChanged(int t, int i) { }
            @Override public void onSelectSourceComplete(int s, int w, int st) { }
            @Override public void onSrcDetectPlugin(ArrayList<Integer> s) { }
            @Override public void onSrcDetectPlugout(ArrayList<Integer> s) { }
            @Override public void onScartSelectSource(int s) { }
            @Override public void onSelectSource(int s) { }
            @Override public void onARCVolumeChanged(int v) { }
            @Override public void onReportUsbSpeed(int u) { }
            @Override public void onPCAutoAdjustStatus(int a) { }
        });
        // The payload is packed with ShadowHitvManager.ints. The idle that follows runs whatever
        // the event posted to the main looper before the test ends.
        ShadowHitvManager.raiseEvent(65541, 0, 0, ShadowHitvManager.ints(1920, 1080, 60, 0, 0, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
