/*
 * Feeds Parcel events through the manager's listener registry, and straight into a listener's
 * notifyMessage, to check which callback each event id reaches and how the Parcel's ints become
 * callback arguments. Callbacks append readable strings to mHeard, so one equality check covers
 * both content and order. Events raised through the stub are only heard after the main looper is
 * idled, which raise() does after each event.
 */
package com.selnelor.android.tvapi.listener;

import static com.selnelor.stubs.ShadowHitvManager.ints;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.vo.ChannelScanInfo;
import com.selnelor.android.tvapi.vo.TimingInfo;
import com.selnelor.stubs.ShadowHitvManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvApiListenersTest {
    /**
     * Text of each callback in the order it fired; the expected lists below use this format.
     */
    private final List<String> mHeard = new ArrayList<>();

    private final OnPlayerListener mPlayer = new OnPlayerListener() {
        @Override
        public void onSignalStatus(int signalStatus) {
            mHeard.add("signal " + signalStatus);
        }

        @Override
        public void onTimmingChanged(TimingInfo t) {
            // Builds, for example, "timing 1920x1080@60i hdmi2 3d0 cs3 mhl false", with the
            // interlace flag shown as i or p.
            mHeard.add("timing " + t.getiWidth() + "x" + t.getiHeight() + "@" + t.getiFrame() + (t.isbInterlace() ? "i" : "p")
                    + " hdmi" + t.getiHDMIFmt() + " 3d" + t.getI3dFmt() + " cs" + t.getiColorSpace() + " mhl " + t.isbMHL());
        }

        @Override
        public void onPlayLock(ArrayList<Integer> isLocks) {
            mHeard.add("lock " + isLocks);
        }

        @Override
        public void onAudioStreamChanged(int streamType, int index) {
            mHeard.add("audio " + streamType + "," + index);
        }

        @Override
        public void onSelectSourceComplete(int source, int window, int status) {
            mHeard.add("selected " + source + "," + window + "," + status);
        }

        @Override
        public void onSrcDetectPlugin(ArrayList<Integer> source) {
            mHeard.add("plugin " + source);
        }

        @Override
        public void onSrcDetectPlugout(ArrayList<Integer> source) {
            mHeard.add("plugout " + source);
        }

        @Override
        public void onScartSelectSource(int selectsource) {
            mHeard.add("scart " + selectsource);
        }

        @Override
        public void onSelectSource(int selected) {
            mHeard.add("cec " + selected);
        }

        @Override
        public void onARCVolumeChanged(int volume) {
            mHeard.add("arc " + volume);
        }

        @Override
        public void onReportUsbSpeed(int usbSpeed) {
            mHeard.add("usb " + usbSpeed);
        }

        @Override
        public void onPCAutoAdjustStatus(int adjustStatus) {
            mHeard.add("adjust " + adjustStatus);
        }
    };

    /**
     * Raises the event with both int arguments 0, then idles the main looper so the listener has
     * run before the next assertion.
     */
    private static void raise(int what, Parcel obj) {
        ShadowHitvManager.raiseEvent(what, 0, 0, obj);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playerEventsReachTheirCallbacks() {
        HitvManager manager = HitvManager.getInstance();
        // The same listener is registered for three ids; 65538 stays unregistered, so its event
        // below must reach nobody.
        for (int id : new int[] {65541, 262145, 65543}) {
            manager.registerListener(id, mPlayer);
        }
        // The eight ints are read in order as width, height, frame, interlace (1 gives i), HDMI
        // format 2, 3D format 0, colour space 3 and MHL (0 gives false).
        raise(65541, ints(1920, 1080, 60, 1, 2, 0, 3, 0));
        // The first int is a count: 2 followed by 9 and 10 yields "plugin [9, 10]", a count of 0
        // yields an empty list, and -1 yields no callback at all, since the expected list has only
        // two plugin entries.
        raise(262145, ints(2, 9, 10));
        raise(262145, ints(0));
        raise(262145, ints(-1));
        // The values are read as source 9, window 0, a 7 that is not reported, then status 1,
        // giving "selected 9,0,1".
        raise(65543, ints(9, 0, 7, 1));
        raise(65538, ints(0)); // nobody registered for it
        assertEquals(List.of("timing 1920x1080@60i hdmi2 3d0 cs3 mhl false", "plugin [9, 10]", "plugin []",
                "selected 9,0,1"), mHeard);

        // After unregistering, the same event adds nothing, so the count stays at 4.
        manager.unregisterListener(65543, mPlayer);
        raise(65543, ints(9, 0, 7, 1));
        assertEquals(4, mHeard.size());
    }

    @Test
    public void eachListenerReadsTheEventFromItsStart() {
        // Two listeners on one id must both get the value 3, so each one has to read the Parcel
        // from its start.
        HitvManager.getInstance().registerListener(65538, mPlayer);
        HitvManager.getInstance().registerListener(65538, new OnPlayerListener() {
            @Override public void onSignalStatus(int s) { mHeard.add("second " + s); }
            @Override public void onTimmingChanged(TimingInfo t) { }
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
        raise(65538, ints(3));
        assertEquals(List.of("signal 3", "second 3"), mHeard);
    }

    @Test
    public void scanListenerReportsProgress() {
        List<Object> heard = new ArrayList<>();
        OnChannelScanListener scan = new OnChannelScanListener() {
            @Override public void onChannelScanStart() { heard.add("start"); }
            @Override public void onChannelScanProgress(ChannelScanInfo i) { heard.add(i); }
            @Override public void onChannelScanLock(com.selnelor.android.tvapi.vo.TvProgram p) { heard.add(p); }
            @Override public void onChannelScanFinish() { heard.add("finish"); }
        };
        // notifyMessage is called directly here; the four ints become frequency, band, program
        // count and percent, in that order.
        scan.notifyMessage(131075, 0, 0, ints(471250, 2, 5, 40));
        ChannelScanInfo info = (ChannelScanInfo) heard.get(0);
        assertEquals(471250, info.getCurrFreq());
        assertEquals(2, info.getEnBand());
        assertEquals(5, info.getProgramCount());
        assertEquals(40, info.getPercent());
    }

    @Test
    public void factoryListenerReportsTheCalibrationStatus() {
        int[] status = {-1};
        // The factory listener's status callback receives the single int 2 from the Parcel.
        new OnFactoryListener() {
            @Override
            public void onAutoCalibrationAdjustStatus(int adjustStatus) {
                status[0] = adjustStatus;
            }
        }.notifyMessage(196610, 0, 0, ints(2));
        assertEquals(2, status[0]);
    }
}
