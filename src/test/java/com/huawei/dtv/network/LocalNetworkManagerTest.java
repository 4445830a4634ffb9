/*
 * Tests for the network manager obtained from DTV.getInstance, run against two stubs: the media
 * player for source and PM commands, and HitvManager for the programme count. Each test primes
 * replies, calls a NetworkManager method and checks either the decoded networks or the arguments
 * recorded for the commands it sent. Both stubs are reset before each test, and the manager is
 * fetched again each time.
 */
package com.huawei.dtv.network;

import static com.huawei.dtv.DtvTestSupport.cmd;
import static com.huawei.dtv.DtvTestSupport.sent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.huawei.dtv.commandexecutor.CommonCommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.dtv.DTV;
import com.selnelor.dtv.network.DVBSNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.NetworkManager;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;
import com.selnelor.stubs.ShadowHitvManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalNetworkManagerTest {
    private static final Class<?> PM = PMCommandExecutor.class;
    /**
     * Set in setUp after the stubs are reset, so each test starts from an empty request log.
     */
    private NetworkManager mManager;

    @Before
    public void setUp() {
        ShadowHiDtvMediaPlayer.reset();
        ShadowHitvManager.reset();
        mManager = DTV.getInstance("dtv-live://plugin.libhi_dtvplg").getNetworkManager();
    }

    @Test
    public void currentNetworkTypeIsSetAndRead() {
        assertEquals(0, mManager.setCurrentNetworkType(EnNetworkType.SATELLITE));
        // Setting the network type sends the type's numeric value as the only argument of the
        // source-type command.
        assertArrayEquals(new int[] {EnNetworkType.SATELLITE.getValue()}, sent(CommonCommandExecutor.class, "CMD_COMM_SET_SOURCE_TYPE"));
        ShadowHiDtvMediaPlayer.answer(cmd(CommonCommandExecutor.class, "CMD_COMM_GET_SOURCE_TYPE"), EnNetworkType.ISDB_TER.getValue());
        assertEquals(EnNetworkType.ISDB_TER, mManager.getCurrentNetworkType());
        ShadowHiDtvMediaPlayer.fail(cmd(CommonCommandExecutor.class, "CMD_COMM_GET_SOURCE_TYPE"), -1);
        // A failed source-type query maps to NONE rather than null.
        assertEquals(EnNetworkType.NONE, mManager.getCurrentNetworkType());
    }

    @Test
    public void satellitesByNameSkipTheLongitudeOfOthers() {
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_DELIVER_SYSTEM_COUNT"), 3);
        // Three entries follow the leading count, each holding an ID, two ints, a name and a
        // longitude.
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_DELIVER_SYSTEM_LIST"), 3,
                1, 0, 1, "Astra", 192,
                2, 0, 0, "Hotbird", 130,
                3, 1, 0, "Thor", -8);
        // The name filter matches "hotbird" to "Hotbird", so the match ignores case.
        List<Network> found = mManager.getNetworks(EnNetworkType.SATELLITE, "hotbird");
        assertEquals(1, found.size());
        DVBSNetwork hotbird = (DVBSNetwork) found.get(0);
        assertEquals(2, hotbird.getID());
        assertEquals("Hotbird", hotbird.getName());
        assertEquals(130, hotbird.getLongitude());
        // A later entry decodes right only if the longitudes of skipped entries are still read;
        // Thor also shows that a negative longitude survives.
        assertEquals(-8, ((DVBSNetwork) mManager.getNetworks(EnNetworkType.SATELLITE, "Thor").get(0)).getLongitude());
    }

    @Test
    public void networkByIdKeepsItsIdNameAndSelection() {
        int byId = cmd(PM, "CMD_PM_GET_DELIVERY_BY_ID");
        // The by-ID reply carries type, ID, a selection flag and a name. The ATSC_T type yields an
        // ATSCT, and the name is read back as its country.
        ShadowHiDtvMediaPlayer.answer(byId, EnNetworkType.ATSC_T.getValue(), 7, 1, "Air");
        Network air = mManager.getNetworkById(7);
        assertTrue(air instanceof ATSCT);
        assertEquals(7, air.getID());
        assertTrue(air.isSelected());
        assertEquals("Air", ((ATSCT) air).getCountry());

        ShadowHiDtvMediaPlayer.answer(byId, EnNetworkType.ATSC_CAB.getValue(), 8, 0, "Cable TV");
        Network cable = mManager.getNetworkById(8);
        // The same reply with ATSC_CAB yields an ATSCC instead.
        assertTrue(cable instanceof ATSCC);
        assertEquals(8, cable.getID());
        assertEquals("Cable TV", ((ATSCC) cable).getCountry());

        ShadowHiDtvMediaPlayer.fail(byId, -1);
        // A failed lookup returns null.
        assertNull(mManager.getNetworkById(9));
    }

    @Test
    public void satellitesAreCreatedAndRemoved() {
        // The new satellite's ID is the value returned by the add command.
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_ADD_SATELLITE"), 12);
        Network satellite = mManager.createNetwork(EnNetworkType.SATELLITE);
        assertEquals(12, satellite.getID());
        // Only satellites can be created; asking for a cable network returns null.
        assertNull(mManager.createNetwork(EnNetworkType.CABLE));

        assertEquals(0, mManager.removeAllTransponder(satellite));
        assertArrayEquals(new int[] {12}, sent(PM, "CMD_PM_DEL_SATELLITE_ALL_TP"));
        assertEquals(0, mManager.removeNetwork(satellite));
        assertArrayEquals(new int[] {12}, sent(PM, "CMD_PM_DEL_SATELLITE"));
        assertEquals(0, mManager.removeAllSatellite());
        // The log is counted here because sent shows only arguments: removing all satellites
        // issues exactly one delete-all command.
        assertEquals(1, ShadowHiDtvMediaPlayer.requests().stream().filter(r -> r.cmd == cmd(PM, "CMD_PM_DEL_ALL_SATELLITE")).count());

        ShadowHiDtvMediaPlayer.fail(cmd(PM, "CMD_PM_ADD_SATELLITE"), -1);
        // When the add command fails, creation gives null instead of a network with a bad ID.
        assertNull(mManager.createNetwork(EnNetworkType.SATELLITE));
    }

    @Test
    public void networksAreSavedRecoveredAndCleared() {
        mManager.saveNetworks();
        mManager.recoverNetworks();
        mManager.clearNetworks();
        // Network save, restore and clear target table 0; save also sends a second argument, 0.
        assertArrayEquals(new int[] {0, 0}, sent(PM, "CMD_PM_SAVE_TABLE"));
        assertArrayEquals(new int[] {0}, sent(PM, "CMD_PM_RESTORE_TABLE"));
        assertArrayEquals(new int[] {0}, sent(PM, "CMD_PM_CLEAR_TABLE"));
    }

    @Test
    public void networkTypeIsStoredWithTheNetworksIdSelectionAndName() {
        Network cable = new Cable(4, "Kabel", true);
        assertEquals(0, mManager.setNetworkType(cable, EnNetworkType.ATSC_CAB));
        // The parcel is read back field by field in the order it was written.
        Parcel sent = ShadowHiDtvMediaPlayer.lastRequest(cmd(PM, "CMD_PM_SET_DELIVERY_EXTERN")).data();
        assertEquals(EnNetworkType.ATSC_CAB.getValue(), sent.readInt());
        assertEquals(4, sent.readInt());
        // A selected network is written as 1.
        assertEquals(1, sent.readInt());
        // The int 5 written before the name equals the five characters of "Kabel".
        assertEquals(5, sent.readInt());
        assertEquals("Kabel", sent.readString());
    }

    @Test
    public void allSupportedNetworksCoverEveryTypeWithTheRfNetwork() {
        int count = cmd(PM, "CMD_PM_GET_DELIVER_SYSTEM_COUNT");
        ShadowHiDtvMediaPlayer.answer(count, 1);
        // The first count query answers 1 and the next six answer 0, so only the first queried
        // type returns a network.
        for (int i = 0; i < 6; i++) {
            ShadowHiDtvMediaPlayer.thenAnswer(count, 0);
        }
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_DELIVER_SYSTEM_LIST"), 1, 5, 0, 0, "Kabel");
        // A programme count of 40 makes the RF network appear last in the list.
        ShadowHitvManager.answer(EnumSystemCmd.CMD_CHANNEL_GETAVAILPROGCOUNT, 40);
        List<Network> all = mManager.getAllSupportNetworks();
        assertEquals(2, all.size());
        assertEquals(EnNetworkType.CABLE, all.get(0).getNetworkType());
        assertEquals(EnNetworkType.RF, all.get(1).getNetworkType());

        ShadowHitvManager.answer(EnumSystemCmd.CMD_CHANNEL_GETAVAILPROGCOUNT, 0);
        // With no programmes available, the RF network is left out of the list.
        assertTrue(mManager.getNetworks(EnNetworkType.RF).isEmpty());
    }
}
