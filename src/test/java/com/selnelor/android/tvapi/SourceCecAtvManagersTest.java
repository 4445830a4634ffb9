/*
 * Checks that the source, CEC and ATV parts of HitvManager send their arguments in the expected
 * order and turn middleware answers into values. The manager shadow records each request's integer
 * arguments and returns prepared answers or failures, and is cleared before each test. The local
 * sent helper reads the arguments of the last request for a command.
 */
package com.selnelor.android.tvapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.vo.RectInfo;
import com.selnelor.android.tvapi.vo.TimingInfo;
import com.selnelor.stubs.ShadowHitvManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SourceCecAtvManagersTest {
    private final HitvManager mManager = HitvManager.getInstance();

    @Before
    public void setUp() {
        ShadowHitvManager.reset();
    }

    /**
     * Returns the integer arguments of the last request for cmd; a command with no request would
     * fail here.
     */
    private static int[] sent(int cmd) {
        return ShadowHitvManager.lastRequest(cmd).args();
    }

    @Test
    public void sourceManagerSendsSelectionAndWindow() {
        mManager.getSourceManager().selectSource(10, 0);
        mManager.getSourceManager().deselectSource(10, true);
        RectInfo rect = new RectInfo();
        rect.setX(200);
        rect.setY(100);
        rect.setW(1000);
        rect.setH(600);
        mManager.getSourceManager().setWindowRect(rect, 1, false);
        assertArrayEquals(new int[] {10, 0}, sent(EnumSystemCmd.CMD_SOURCE_SELECTSOURCE));
        // Deselect sends its boolean as 1; the window is sent as x, y, width, height, then 1 and 0
        // for the last two arguments.
        assertArrayEquals(new int[] {10, 1}, sent(EnumSystemCmd.CMD_SOURCE_DESELECTSOURCE));
        assertArrayEquals(new int[] {200, 100, 1000, 600, 1, 0}, sent(EnumSystemCmd.CMD_SOURCE_SETWINDOWRECT));
    }

    @Test
    public void timingInfoIsReadFromTheMiddleware() {
        // With this answer, width 1280, height 720 and frame 50 are read, interlace is false and
        // MHL is true.
        ShadowHitvManager.answer(EnumSystemCmd.CMD_SOURCE_GETTIMMINGINFO, 1280, 720, 50, 0, 1, 0, 2, 1);
        TimingInfo timing = mManager.getSourceManager().getTimingInfo();
        assertEquals(1280, timing.getiWidth());
        assertEquals(720, timing.getiHeight());
        assertEquals(50, timing.getiFrame());
        assertFalse(timing.isbInterlace());
        assertTrue(timing.isbMHL());
        // A failed query still returns a timing object, with width 0, not null.
        ShadowHitvManager.fail(EnumSystemCmd.CMD_SOURCE_GETTIMMINGINFO, -1);
        assertEquals(0, mManager.getSourceManager().getTimingInfo().getiWidth());
    }

    @Test
    public void videoDisplayGetsTheSurface() {
        // The surface object itself is passed on to the middleware, as the identity check shows.
        Surface surface = new Surface(new SurfaceTexture(1));
        assertEquals(0, mManager.getSourceManager().setVideoDisplay(surface));
        assertSame(surface, ShadowHitvManager.videoSurface);
    }

    @Test
    public void cecUiStatusIsOnOnlyForOne() {
        ShadowHitvManager.answer(EnumSystemCmd.CMD_CEC_GETUISTATUS, 1);
        // Only an answer of 1 reads as true; the port 3 is sent as the only argument.
        assertTrue(mManager.getHdmiCEC().getUIStatus(3));
        assertArrayEquals(new int[] {3}, sent(EnumSystemCmd.CMD_CEC_GETUISTATUS));
        ShadowHitvManager.answer(EnumSystemCmd.CMD_CEC_GETUISTATUS, 2);
        assertFalse(mManager.getHdmiCEC().getUIStatus(3));
    }

    @Test
    public void atvScanStatusComesFromTheMiddleware() {
        ShadowHitvManager.answer(EnumSystemCmd.CMD_CHANNEL_GETSCANSTATUS, 1);
        assertEquals(1, mManager.getAtvChannel().getScanStatus());
    }
}
