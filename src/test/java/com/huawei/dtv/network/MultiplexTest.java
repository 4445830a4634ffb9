/*
 * Tests for multiplexes (cable channel dots, satellite transponders and terrestrial channel dots)
 * decoded from stubbed PM replies. The tests check which class is built for each entry, which
 * fields it keeps, and the argument layout of each edit, create, delete, save and restore command.
 * Lists are read through Cable.getMultiplexes and PMCommandExecutor.getTPList or getTPByID; edits
 * on the resulting objects are then checked against the recorded requests. The stubbed player is
 * reset before each test.
 */
package com.huawei.dtv.network;

import static com.huawei.dtv.DtvTestSupport.cmd;
import static com.huawei.dtv.DtvTestSupport.sent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBCChannelDot;
import com.selnelor.dtv.network.DVBSTransponder;
import com.selnelor.dtv.network.DVBTChannelDot;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiplexTest {
    private static final Class<?> PM = PMCommandExecutor.class;

    @Before
    public void setUp() {
        ShadowHiDtvMediaPlayer.reset();
    }

    @Test
    public void cableMultiplexesArePagedUntilAnEmptyPage() {
        Cable cable = new Cable(3, "Kabel", true);
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_SATELLITE_TP_NUM"), 2);
        int list = cmd(PM, "CMD_PM_GET_SATELLITE_TP_LIST");
        // Each entry holds ID, network type, frequency, symbol rate and a modulation code. Code 4
        // decodes to QAM256.
        ShadowHiDtvMediaPlayer.answer(list, 2, 20, EnNetworkType.CABLE.getValue(), 306000, 6875, 2,
                21, EnNetworkType.CABLE.getValue(), 314000, 6900, 4);
        // A second reply of 0 entries ends the paging loop.
        ShadowHiDtvMediaPlayer.thenAnswer(list, 0);
        List<Multiplex> multiplexes = cable.getMultiplexes();
        assertEquals(2, multiplexes.size());
        DVBCChannelDot second = (DVBCChannelDot) multiplexes.get(1);
        assertEquals(21, second.getID());
        assertEquals(314000, second.getFrequency());
        assertEquals(6900, second.getSymbolRate());
        assertEquals(EnModulation.QAM256, second.getModulation());
        // The last page request asks for network 3 starting at index 2, after the two entries
        // already read, with a count of 200.
        assertArrayEquals(new int[] {3, 2, 200}, sent(PM, "CMD_PM_GET_SATELLITE_TP_LIST"));

        // A cable built without an ID has no multiplex list and returns null.
        assertNull(new Cable().getMultiplexes());
    }

    @Test
    public void cableEditsSendFrequencySymbolRateModulationAndVersion() {
        LocalDVBCChannelDot dot = new LocalDVBCChannelDot(new Cable(3, "Kabel", true), 20, 306000, 6875,
                EnModulation.QAM64, Multiplex.EnVersionType.Version_1);
        int edit = cmd(PM, "CMD_PM_SET_SATELLITE_TP");
        assertEquals(0, dot.setSymbolRate(6900));
        // The edit resends the whole record: ID, type, frequency, the new symbol rate, modulation
        // code 2 for QAM64 and version code 0 for Version_1.
        assertArrayEquals(new int[] {20, EnNetworkType.CABLE.getValue(), 306000, 6900, 2, 0},
                ShadowHiDtvMediaPlayer.lastRequest(edit).args());
        assertEquals(0, dot.setFrequency(314000));
        assertEquals(0, dot.setVersion(Multiplex.EnVersionType.Version_2));
        // Changing the version to Version_2 turns the last field into 1, and the earlier frequency
        // change is kept.
        assertArrayEquals(new int[] {20, EnNetworkType.CABLE.getValue(), 314000, 6900, 2, 1},
                ShadowHiDtvMediaPlayer.lastRequest(edit).args());

        ShadowHiDtvMediaPlayer.fail(edit, -1);
        // A failed edit returns -1 and leaves the cached frequency at 314000.
        assertEquals(-1, dot.setFrequency(322000));
        assertEquals(314000, dot.getFrequency());
        // A zero frequency is refused with -1.
        assertEquals(-1, dot.setFrequency(0));
    }

    @Test
    public void presetChannelDotsChangeOnlyLocally() {
        // A dot with ID 16 changes only in memory: the setter succeeds and no request is recorded.
        // Dot 20 above did send its edit.
        LocalDVBCChannelDot preset = new LocalDVBCChannelDot(new Cable(3, "Kabel", true), 16, 306000, 6875,
                EnModulation.QAM64, Multiplex.EnVersionType.Version_1);
        assertEquals(0, preset.setSymbolRate(6900));
        assertEquals(6900, preset.getSymbolRate());
        assertTrue(ShadowHiDtvMediaPlayer.requests().isEmpty());
    }

    @Test
    public void cableMultiplexIsCreatedRemovedSavedAndRecovered() {
        Cable cable = new Cable(3, "Kabel", true);
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_SATELLITE_ADD_TP"), 42);
        Multiplex created = cable.createMultiplex();
        assertEquals(42, created.getID());
        // In the add command, index 1 is the network type.
        assertEquals(EnNetworkType.CABLE.getValue(), sent(PM, "CMD_PM_SATELLITE_ADD_TP")[1]);
        assertEquals(0, cable.removeMultiplex(created));
        assertArrayEquals(new int[] {42}, sent(PM, "CMD_PM_DEL_SATELLITE_TP"));
        // A null multiplex is refused with -1.
        assertEquals(-1, cable.removeMultiplex(null));
        cable.saveMultiplexes();
        // Multiplex save and restore use the arguments {1, 0} and {0}.
        assertArrayEquals(new int[] {1, 0}, sent(PM, "CMD_PM_SAVE_TABLE"));
        cable.recoverMultiplexes();
        assertArrayEquals(new int[] {0}, sent(PM, "CMD_PM_RESTORE_TABLE"));

        ShadowHiDtvMediaPlayer.fail(cmd(PM, "CMD_PM_SATELLITE_ADD_TP"), -1);
        // Creation returns null when the add command fails, and also on a cable built without an
        // ID.
        assertNull(cable.createMultiplex());
        assertNull(new Cable().createMultiplex());
    }

    @Test
    public void satelliteTransponderIsListedAddedAndEdited() {
        Satellite satellite = new Satellite(5, 192, "Astra", true);
        // The two trailing fields, 1 and 0, decode as VERTICAL polarity.
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_SATELLITE_TP_LIST"), 1,
                30, EnNetworkType.SATELLITE.getValue(), 11494, 22000, 1, 0);
        DVBSTransponder tp = (DVBSTransponder) new PMCommandExecutor().getTPList(EnNetworkType.SATELLITE, satellite, 0, 10).get(0);
        assertEquals(30, tp.getID());
        assertEquals(22000, tp.getSymbolRate());
        assertEquals(DVBSTransponder.EnPolarity.VERTICAL, tp.getPolarity());
        // The transponder keeps the satellite it was listed for as its owning network.
        assertEquals(satellite, tp.getBelongNetwork());

        assertEquals(0, tp.setSymbolRate(27500));
        // A symbol-rate edit resends all six fields, with only the rate changed.
        assertArrayEquals(new int[] {30, EnNetworkType.SATELLITE.getValue(), 11494, 27500, 1, 0},
                sent(PM, "CMD_PM_SET_SATELLITE_TP"));

        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_SATELLITE_ADD_TP"), 31);
        Multiplex added = satellite.createMultiplex();
        assertEquals(31, added.getID());
    }

    @Test
    public void terrestrialListDecodesEachKindAndBandwidthEditsReachTheDevice() {
        Terrestrial terrestrial = new Terrestrial(6, "DVB-T", true);
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_SATELLITE_TP_LIST"), 3,
                40, EnNetworkType.TERRESTRIAL.getValue(), 474000, 8, 0, 1,
                41, EnNetworkType.DTMB.getValue(), 482000, 8, 0, 0,
                42, EnNetworkType.ISDB_TER.getValue(), 490000, 6, 0, 2);
        // The class of each entry follows its type field: TERRESTRIAL gives DVB-T, DTMB gives DTMB
        // and ISDB_TER gives ISDB-T.
        List<Multiplex> list = new PMCommandExecutor().getTPList(EnNetworkType.TERRESTRIAL, terrestrial, 0, 10);
        assertTrue(list.get(0) instanceof LocalDVBTChannelDot);
        assertTrue(list.get(1) instanceof LocalDTMBChannelDot);
        assertTrue(list.get(2) instanceof LocalISDBTChannelDot);
        // A last field of 2 decodes as Version_all.
        assertEquals(Multiplex.EnVersionType.Version_all, list.get(2).getVersion());

        DVBTChannelDot dot = (DVBTChannelDot) list.get(0);
        assertEquals(8, dot.getBandWidth());
        assertEquals(0, ((DVBTChannelDotImpl) dot).setBandWidth(7));
        // Bandwidth edits use CMD_PM_SET_TP, not the satellite edit command, with the bandwidth in
        // the fourth field.
        assertArrayEquals(new int[] {40, EnNetworkType.TERRESTRIAL.getValue(), 474000, 7, 0, 1},
                sent(PM, "CMD_PM_SET_TP"));
    }

    @Test
    public void atscMultiplexesFetchedByIdKeepTheirIdAndRate() {
        int tpById = cmd(PM, "CMD_PM_GET_TP_BY_ID");
        int byId = cmd(PM, "CMD_PM_GET_DELIVERY_BY_ID");
        ShadowHiDtvMediaPlayer.answer(byId, EnNetworkType.ATSC_CAB.getValue(), 8, 1, "Cable TV");
        // The reply's third field, 8, is the owning network ID, and that network is loaded through
        // the by-ID delivery reply primed above.
        ShadowHiDtvMediaPlayer.answer(tpById, EnNetworkType.ATSC_CAB.getValue(), 705, 8, 579000, 5361, 0, 0, 0, 0);
        DVBCChannelDot cable = (DVBCChannelDot) new PMCommandExecutor().getTPByID(705);
        assertTrue(cable instanceof LocalATSCCChannelDot);
        assertEquals(705, cable.getID());
        assertEquals(5361, cable.getSymbolRate());
        // Removing through the owning network sends only the multiplex ID.
        assertEquals(0, cable.getBelongNetwork().removeMultiplex(cable));
        assertArrayEquals(new int[] {705}, sent(PM, "CMD_PM_DEL_SATELLITE_TP"));

        ShadowHiDtvMediaPlayer.answer(byId, EnNetworkType.ATSC_T.getValue(), 7, 1, "Air");
        // For ATSC_T, the bandwidth 6 comes from the eighth field of the reply.
        ShadowHiDtvMediaPlayer.answer(tpById, EnNetworkType.ATSC_T.getValue(), 706, 7, 587000, 0, 0, 0, 6, 0);
        DVBTChannelDot air = (DVBTChannelDot) new PMCommandExecutor().getTPByID(706);
        assertTrue(air instanceof LocalATSCTChannelDot);
        assertEquals(706, air.getID());
        assertEquals(6, air.getBandWidth());
    }

    @Test
    public void presetMultiplexesComeFromThePresetTable() {
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_PRESET_FREQUENCY_NUM"), 1);
        int preset = cmd(PM, "CMD_PM_GET_PRESET_FREQUENCY");
        ShadowHiDtvMediaPlayer.answer(preset, 1, 0, 474000, 8, 0, 0);
        // The second preset query answers 0 entries, which ends the list after one preset.
        ShadowHiDtvMediaPlayer.thenAnswer(preset, 0);
        List<Multiplex> presets = new Terrestrial(6, "DVB-T", true).getPresetMultiplexes();
        assertEquals(1, presets.size());
        assertEquals(474000, presets.get(0).getFrequency());
    }
}
