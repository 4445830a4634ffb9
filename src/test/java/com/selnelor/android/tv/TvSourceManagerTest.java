/*
 * Selects and deselects input sources, sets boot source and windows, reads source lists and
 * signal, and keeps source holders through the source manager singleton. Each test installs a
 * fresh service shadow whose source part holds the values the manager reads or writes. Since the
 * manager is shared, the current, selected and previous source ids depend on the order of calls
 * within a test.
 */
package com.selnelor.android.tv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selnelor.stubs.TvServiceStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TvSourceManagerTest {
    private TvServiceStandIn mService;
    private final TvSourceManager mManager = TvSourceManager.getInstance();

    @Before
    public void setUp() {
        mService = TvServiceStandIn.install();
    }

    @Test
    public void selectAndDeselectTrackCurrentSelectedAndPreviousSource() {
        // Selecting 9 and then 1 makes 1 current and selected, and 9 the previous source. The
        // three-argument form works like the two-argument one.
        assertEquals(TvSourceManager.RET_SUCCESS, mManager.selectSource(9, 0));
        assertEquals(TvSourceManager.RET_SUCCESS, mManager.selectSource(1, 0, 42));
        assertEquals(1, mManager.getCurSourceId(0));
        assertEquals(1, mManager.getSelectSourceId());
        assertEquals(9, mManager.getPreSourceId());

        // Deselecting empties the current source but leaves the previous source at 9.
        assertEquals(TvSourceManager.RET_SUCCESS, mManager.deselectSource(1, true));
        assertEquals(TvServiceStandIn.NO_SOURCE, mManager.getCurSourceId(0));
        assertEquals(9, mManager.getPreSourceId());
    }

    @Test
    public void bootSourceAndWindowsAreKept() {
        mManager.setBootSource(10);
        mManager.setFullWindow(true);
        mManager.setFocusWindow(1);
        assertEquals(10, mManager.getBootSource());
        assertTrue(mManager.isFullWindow());
        // The focus window goes to the service; the full-window flag reads back what was last set.
        assertEquals(1, mService.source.focusWindow);
        mManager.setFullWindow(false);
        assertFalse(mManager.isFullWindow());
    }

    @Test
    public void sourceListsAndSignalComeFromTheDevice() {
        mService.source.sourceList = new int[] {1, 9, 10};
        mService.source.availSourceList = new int[] {9};
        mService.source.signalStatus = 3;
        assertArrayEquals(new int[] {1, 9, 10}, mManager.getSourceList());
        assertArrayEquals(new int[] {9}, mManager.getAvailSourceList());
        assertEquals(3, mManager.getSignalStatus());
    }

    @Test
    public void sourceHoldersAreKept() {
        mManager.setSourceHolder("com.example.live");
        assertEquals(TvSourceManager.RET_SUCCESS, mManager.setPreSourceHolder("com.example.menu"));
        assertEquals("com.example.live", mManager.getSourceHolder());
        assertEquals("com.example.menu", mManager.getPreSourceHolder());
    }

    @Test
    public void attributeSupportAndSuspend() {
        mService.source.attributes.add("PIP");
        assertTrue(mManager.isAttributeSupport("PIP"));
        assertFalse(mManager.isAttributeSupport("3D"));
        assertEquals(0, mManager.suspend());
        assertEquals(1, mService.source.suspendCount);
    }

    @Test
    public void selectionClearsTheSelectBackFlag() {
        mManager.setSelectBackTag(true);
        assertTrue(mManager.getSelectBackTag());
        mManager.selectSource(9, 0);
        assertFalse(mManager.getSelectBackTag());
    }

    /**
     * With the service stopped, selection gives RET_FAIL and the source list is empty, not null.
     */
    @Test
    public void anUnreachableServiceGivesFail() {
        TvServiceStandIn.stop();
        assertEquals(TvSourceManager.RET_FAIL, mManager.selectSource(9, 0));
        assertEquals(0, mManager.getSourceList().length);
    }

    @Test
    public void mediaOutputDeviceSetIsReadBack() {
        // The media output device is set and read through the application context; the value 3
        // reads back unchanged.
        assertEquals(0, TvSourceManager.setMediaOutDevice(3, RuntimeEnvironment.getApplication()));
        assertEquals(3, TvSourceManager.getMediaOutDevice(RuntimeEnvironment.getApplication()));
    }
}
