/*
 * Runs the DTV entry point against ShadowHiDtvMediaPlayer. getInstance connects with the plugin
 * path, the network manager turns answered device replies into Network objects, and the record
 * manager creates and destroys recorders. The shadow is reset before each test, but getInstance
 * hands back the same DTV object for the same path.
 */
package com.huawei.dtv;

import static com.huawei.dtv.DtvTestSupport.cmd;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.dtv.commandexecutor.CommonCommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.network.Cable;
import com.selnelor.dtv.DTV;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.record.Recorder;
import com.selnelor.dtv.record.RecorderManager;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LocalDTVTest {
    private static final String PLUGIN = "dtv-live://plugin.libhi_dtvplg";

    @Before
    public void setUp() {
        ShadowHiDtvMediaPlayer.reset();
    }

    /**
     * Reads a private static command id from PMCommandExecutor by reflection, as
     * DtvTestSupport.cmd does for any executor.
     */
    private static int pm(String name) {
        return ReflectionHelpers.getStaticField(PMCommandExecutor.class, name);
    }

    @Test
    public void connectsWithThePluginAndListsTheNetworksTheDeviceReports() {
        // A second call with the same path must return this very object, and the shadow records
        // the path the player was opened with.
        DTV dtv = DTV.getInstance(PLUGIN);
        assertSame(dtv, DTV.getInstance(PLUGIN));
        assertEquals(PLUGIN, ShadowHiDtvMediaPlayer.pluginPath);

        // The count answer comes first. The list answer repeats it and then gives four values per
        // network: the id first and the country name last.
        ShadowHiDtvMediaPlayer.answer(pm("CMD_PM_GET_DELIVER_SYSTEM_COUNT"), 2);
        ShadowHiDtvMediaPlayer.answer(pm("CMD_PM_GET_DELIVER_SYSTEM_LIST"), 2,
                3, 0, 1, "Cable A",
                4, 1, 0, "Cable B");
        List<Network> networks = dtv.getNetworkManager().getNetworks(EnNetworkType.CABLE);
        assertEquals(2, networks.size());
        assertTrue(networks.get(0) instanceof Cable);
        assertEquals(3, networks.get(0).getID());
        assertTrue(networks.get(0).isSelected());
        assertEquals("Cable B", ((Cable) networks.get(1)).getCountry());
        // The list request carries the network type, then 0 and 100.
        assertArrayEquals(new int[] {EnNetworkType.CABLE.getValue(), 0, 100},
                ShadowHiDtvMediaPlayer.lastRequest(pm("CMD_PM_GET_DELIVER_SYSTEM_LIST")).args());

        // pluginPath is cleared so that the assertion below can only pass if the crashed call
        // makes the DTV connect to the plugin again.
        ShadowHiDtvMediaPlayer.pluginPath = null;
        ShadowHiDtvMediaPlayer.crash(cmd(CommonCommandExecutor.class, "CMD_COMM_SET_SOURCE_TYPE"));
        assertEquals(-1, dtv.getNetworkManager().setCurrentNetworkType(EnNetworkType.CABLE));
        assertEquals(PLUGIN, ShadowHiDtvMediaPlayer.pluginPath);
        // After the reconnect, the same call returns 0, so the crash does not carry over to the
        // next request.
        assertEquals(0, dtv.getNetworkManager().setCurrentNetworkType(EnNetworkType.CABLE));
    }

    @Test
    public void recordManagerCreatesAndListsRecorders() {
        RecorderManager recorders = DTV.getInstance(PLUGIN).getRecordManager();
        // The DTV object is shared, so recorders left by earlier use would change the counts
        // checked below.
        for (Recorder recorder : recorders.getAllRecorders()) {
            recorders.destroyRecorder(recorder);
        }
        Recorder first = recorders.createRecorder();
        assertNotNull(first);
        assertEquals(Recorder.EnStatus.UNSTART, first.getRecordStatus());
        assertNotNull(recorders.createRecorder());
        assertEquals(2, recorders.getAllRecorders().size());
        // A third recorder is refused with null while two exist. Destroying one brings the count
        // back to one.
        assertEquals(null, recorders.createRecorder());
        assertEquals(0, recorders.destroyRecorder(first));
        assertEquals(1, recorders.getAllRecorders().size());
    }
}
