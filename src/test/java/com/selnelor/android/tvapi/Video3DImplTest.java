/*
 * Checks that the 3D video singleton's setters and getters round-trip through the stubbed
 * middleware, and that the enabled state follows whatever the device status command answers.
 */
package com.selnelor.android.tvapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.impl.Video3DImpl;
import com.selnelor.stubs.ShadowHitvManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Video3DImplTest {
    @Before
    public void setUp() {
        ShadowHitvManager.reset();
    }

    @Test
    public void threeDSettingsAreReadBack() {
        Video3D video = Video3DImpl.getInstance();
        video.set3dMode(2);
        video.switchLR(true);
        video.setDepth(7);
        video.setView(3);
        // set3dto2d takes an int but the getter returns a boolean, so 1 must read back as true.
        video.set3dto2d(1);
        assertEquals(2, video.get3dMode());
        assertTrue(video.getSwitchLR());
        assertEquals(7, video.getDepth());
        assertEquals(3, video.getView());
        assertTrue(video.get3dto2d());
        // Turning the swap off again must read false, so the getter follows the latest write
        // rather than the first.
        video.switchLR(false);
        assertFalse(video.getSwitchLR());
    }

    @Test
    public void threeDStatusComesFromTheDevice() {
        // is3dEnable reads whatever GET3DSTATUS answers, with 1 as enabled and 0 as disabled.
        ShadowHitvManager.answer(EnumSystemCmd.CMD_3D_GET3DSTATUS, 1);
        assertTrue(Video3DImpl.getInstance().is3dEnable());
        ShadowHitvManager.answer(EnumSystemCmd.CMD_3D_GET3DSTATUS, 0);
        assertFalse(Video3DImpl.getInstance().is3dEnable());
    }
}
