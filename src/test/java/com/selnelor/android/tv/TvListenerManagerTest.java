/*
 * Checks that TV event listeners share one client registered with the TV service, that events
 * reach every listener, and that registration survives the service being gone. Each test installs
 * a fresh service shadow whose listener keeps the registered clients and can raise a signal-status
 * event. The manager is a singleton, so listeners must be unregistered at the end of a test or
 * they carry into the next.
 */
package com.selnelor.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selnelor.android.tv.listener.OnTvEventListener;
import com.selnelor.stubs.TvServiceStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvListenerManagerTest {
    private TvServiceStandIn mService;

    @Before
    public void setUp() {
        mService = TvServiceStandIn.install();
    }

    @Test
    public void signalStatusReachesEveryListenerOverOneClient() throws Exception {
        List<String> heard = new ArrayList<>();
        TvListenerManager manager = TvListenerManager.getInstance();
        OnTvEventListener first = new OnTvEventListener() {
            @Override
            public void onSignalStatus(int status) {
                heard.add("first:" + status);
                // The first listener removes itself while the event is being dispatched; the
                // second must still hear the same event.
                manager.unregisterOnTvEventListener(this);
            }
        };
        OnTvEventListener second = status -> heard.add("second:" + status);
        assertTrue(manager.registerOnTvEventListener(first));
        manager.registerOnTvEventListener(second);
        // Two listeners still register only one client with the service.
        assertEquals(1, mService.listener.clients.size());

        mService.raiseSignalStatus(2);
        assertEquals(List.of("first:2", "second:2"), heard);
        // The client stays while any listener is left and is removed once the last one is
        // unregistered.
        assertEquals(1, mService.listener.clients.size());
        manager.unregisterOnTvEventListener(second);
        assertEquals(0, mService.listener.clients.size());
    }

    @Test
    public void aListenerRegisteredWhileTheServiceIsAwayIsServedOnceItIsBack() throws Exception {
        List<String> heard = new ArrayList<>();
        OnTvEventListener first = status -> heard.add("first:" + status);
        OnTvEventListener second = status -> heard.add("second:" + status);
        TvListenerManager manager = TvListenerManager.getInstance();
        // The first listener is registered while the service is stopped; the second registration,
        // after reinstalling, must carry both in one client.
        TvServiceStandIn.stop();
        manager.registerOnTvEventListener(first);
        mService = TvServiceStandIn.install();
        manager.registerOnTvEventListener(second);
        assertEquals(1, mService.listener.clients.size());

        mService.raiseSignalStatus(1);
        assertEquals(List.of("first:1", "second:1"), heard);
        manager.unregisterOnTvEventListener(first);
        manager.unregisterOnTvEventListener(second);
    }

    @Test
    public void updateTimeComesFromTheService() {
        // The update time is passed through from the service's time part as the same string.
        mService.time.updateTime = "12:30";
        assertEquals("12:30", TvTimeManager.getInstance().getUpdateTime());
    }
}
