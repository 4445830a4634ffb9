/*
 * Tests that the DTV media player delivers subscribed device events to each listener and stops
 * after unsubscribing. Each listener appends a string of its name followed by the id, arg1 and
 * arg2, and each test raises an event, idles the main looper and checks the list. One test raises
 * its event through the DTV player shadow, the other through the TV middleware shadow.
 */
package com.huawei.dtv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import com.selnelor.dtv.DTV;
import com.selnelor.dtv.message.IDTVListener;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;
import com.selnelor.stubs.ShadowHitvManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DtvEventsTest {
    /**
     * 0x20005 is 2 × 65536 + 5 = 131077 in decimal, the id the assertions expect.
     */
    private static final int SCAN_PROGRESS = 0x20005;
    /**
     * 0xC00005 is 12 × 1048576 + 5 = 12582917 in decimal.
     */
    private static final int ATV_EVENT = 0xC00005;
    private final List<String> mHeard = new ArrayList<>();
    /**
     * Field initialisers run before setUp, so this instance is fetched before the shadows are
     * reset.
     */
    private final HiDtvMediaPlayer mPlayer = HiDtvMediaPlayer.getInstance();

    @Before
    public void setUp() {
        ShadowHiDtvMediaPlayer.reset();
        ShadowHitvManager.reset();
        // Called only for connecting DTV; the returned instance is not kept.
        DTV.getInstance("dtv-live://plugin.libhi_dtvplg");
    }

    private IDTVListener listener(String name) {
        return (id, arg1, arg2, obj) -> mHeard.add(name + " " + id + "," + arg1 + "," + arg2);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deviceEventReachesEachSubscribedListenerOnce() {
        IDTVListener first = listener("first");
        IDTVListener second = listener("second");
        mPlayer.subScribeEvent(SCAN_PROGRESS, first, 0);
        // first is subscribed twice but expected once in the first assertion, so a repeat
        // subscription must not add a second delivery.
        mPlayer.subScribeEvent(SCAN_PROGRESS, first, 0);
        mPlayer.subScribeEvent(SCAN_PROGRESS, second, 0);
        ShadowHiDtvMediaPlayer.raiseEvent(SCAN_PROGRESS, 40, 2, null);
        idle();
        assertEquals(List.of("first 131077,40,2", "second 131077,40,2"), mHeard);

        mPlayer.unSubScribeEvent(SCAN_PROGRESS, first);
        ShadowHiDtvMediaPlayer.raiseEvent(SCAN_PROGRESS, 60, 2, null);
        idle();
        assertEquals("second 131077,60,2", mHeard.get(2));
        // After unsubscribing with a null listener, the event at 80 is expected to reach no one,
        // so the list stays at 3 entries and second is no longer heard.
        mPlayer.unSubScribeEvent(SCAN_PROGRESS, null);
        ShadowHiDtvMediaPlayer.raiseEvent(SCAN_PROGRESS, 80, 2, null);
        idle();
        assertEquals(3, mHeard.size());
    }

    @Test
    public void atvEventArrivesThroughTheTvMiddleware() {
        IDTVListener atv = listener("atv");
        IDTVListener other = listener("other");
        mPlayer.subScribeEvent(ATV_EVENT, atv, 0);
        mPlayer.subScribeEvent(ATV_EVENT, other, 0);
        // other is removed before any event is raised, so only atv is expected to hear it.
        mPlayer.unSubScribeEvent(ATV_EVENT, other);
        Parcel payload = ShadowHitvManager.ints(7);
        ShadowHitvManager.raiseEvent(ATV_EVENT, 1, 2, payload);
        // Idled twice, so that a delivery posting a further message from the first step still runs
        // before the check.
        idle();
        idle();
        assertEquals(List.of("atv 12582917,1,2"), mHeard);

        mPlayer.unSubScribeEvent(ATV_EVENT, atv);
        ShadowHitvManager.raiseEvent(ATV_EVENT, 1, 2, payload);
        idle();
        assertEquals(1, mHeard.size());
    }
}
