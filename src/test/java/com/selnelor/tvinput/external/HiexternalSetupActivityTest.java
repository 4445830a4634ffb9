/*
 * Launches the setup activity under Robolectric and checks that it stays open, runs in the
 * expected package and resolves its app-name resource.
 */
package com.selnelor.tvinput.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HiexternalSetupActivityTest {

    @Test
    public void setupScreenOpensFromTheManifest() {
        // setup() runs create, start and resume, so an exception in any of them fails the test
        // here.
        HiexternalSetupActivity activity = Robolectric.buildActivity(HiexternalSetupActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertEquals("com.selnelor.tvinput.external", activity.getPackageName());
        assertEquals("HDMI Input", activity.getString(R.string.app_name));
    }
}
