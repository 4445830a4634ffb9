/*
 * Drives scans on cable, satellite and terrestrial networks and checks which front-end command
 * each scan becomes and what arguments it carries. Every call goes through the shadowed media
 * player, which records each request and gives canned answers or failures. setUp clears that log
 * before each test, so lastCommand and sent only see the current test's traffic. The helpers build
 * a scan type, a cable multiplex with fixed symbol rate and modulation, and read the last recorded
 * command.
 */
package com.huawei.dtv.network;

import static com.huawei.dtv.DtvTestSupport.cmd;
import static com.huawei.dtv.DtvTestSupport.sent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.huawei.dtv.commandexecutor.CfgCommandExecutor;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.selnelor.dtv.channel.EnScrambleFilter;
import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBSTransponder;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;
import com.selnelor.stubs.RecordedRequest;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * Shorthand for the front-end executor class, which cmd and sent use to resolve command names
     * to their numeric codes.
     */
    private static final Class<?> FE = FECommandExecutor.class;

    @Before
    public void setUp() {
        // The shadow keeps its recorded requests and prepared answers in static state, so without
        // this reset one test's answers would leak into the next.
        ShadowHiDtvMediaPlayer.reset();
    }

    /**
     * Builds a scan type that only sets the base type and NIT flag; network id, filter and step
     * stay at whatever ScanType defaults to.
     */
    private static ScanType scan(ScanType.EnBaseScanType base, boolean nit) {
        ScanType type = new ScanType();
        type.setBaseType(base);
        type.enableNit(nit);
        return type;
    }

    /**
     * Returns the code of the most recent request of any kind, so a check here must come straight
     * after the call under test. On an empty log this throws IndexOutOfBoundsException.
     */
    private static int lastCommand() {
        List<RecordedRequest> requests = ShadowHiDtvMediaPlayer.requests();
        return requests.get(requests.size() - 1).cmd;
    }

    /**
     * Every cable multiplex gets symbol rate 6875, QAM64 and version 1; only the id and frequency
     * vary between calls.
     */
    private static LocalDVBCChannelDot dot(Cable cable, int id, int freq) {
        return new LocalDVBCChannelDot(cable, id, freq, 6875, EnModulation.QAM64, Multiplex.EnVersionType.Version_1);
    }

    @Test
    public void cableScansPickTheirCommandAndSendTheScanAttributes() {
        // One cable object is reused for every case in this test, so each startScan sees the
        // multiplex list left by the step before it.
        Cable cable = new Cable(3, "Kabel", true);
        List<Multiplex> one = new ArrayList<>(List.of(dot(cable, 20, 306000)));
        cable.setScanMultiplexes(one);
        ScanType single = scan(ScanType.EnBaseScanType.SINGLE_MULTI, true);
        single.setNetworkId(1234);
        single.setFTAFilter(EnScrambleFilter.FTA);
        // One multiplex with NIT on selects the NIT scan command. The network id does not go in
        // the scan attributes but is written as a config int value under the key u16NetworkId.
        assertEquals(0, cable.startScan(single));
        assertEquals(cmd(FE, "CMD_FE_NIT_SCAN"), lastCommand());
        assertArrayEquals(new int[] {1, 0}, sent(FE, "CMD_FE_SET_SCAN_ATTR"));
        assertEquals("u16NetworkId", ShadowHiDtvMediaPlayer.lastRequest(cmd(CfgCommandExecutor.class, "CMD_CFG_SET_INT_VALUE")).str());

        // The same single multiplex with NIT off falls back to the plain manual scan command.
        single.enableNit(false);
        cable.startScan(single);
        assertEquals(cmd(FE, "CMD_FE_MANUAL_SCAN"), lastCommand());

        // With two multiplexes even a cable scan goes out as CMD_FE_SATELLITE_MANUAL_SCAN. Index 6
        // of its arguments holds the multiplex count (2) and index 13 the second frequency,
        // 314000.
        cable.setScanMultiplexes(new ArrayList<>(List.of(dot(cable, 20, 306000), dot(cable, 21, 314000))));
        cable.startScan(single);
        assertEquals(cmd(FE, "CMD_FE_SATELLITE_MANUAL_SCAN"), lastCommand());
        int[] multi = sent(FE, "CMD_FE_SATELLITE_MANUAL_SCAN");
        assertEquals(2, multi[6]);
        assertEquals(314000, multi[13]);

        cable.startScan(scan(ScanType.EnBaseScanType.AUTO_FULL, false));
        assertEquals(cmd(FE, "CMD_FE_AOTO_SCAN"), lastCommand());
        cable.startScan(scan(ScanType.EnBaseScanType.AUTO_FULL_FIRST, false));
        assertEquals(cmd(FE, "CMD_FE_AUTO_SCAN_FIRST"), lastCommand());
        // ZONE is not a cable scan kind and a null type is refused; both return -1.
        assertEquals(-1, cable.startScan(scan(ScanType.EnBaseScanType.ZONE, false)));
        assertEquals(-1, cable.startScan(null));
    }

    @Test
    public void steppingScanSendsTheRangeAndStepInKilohertz() {
        Cable cable = new Cable(3, "Kabel", true);
        cable.setScanMultiplexes(new ArrayList<>(List.of(dot(cable, 0, 306000), dot(cable, 0, 314000))));
        ScanType step = scan(ScanType.EnBaseScanType.STEP, false);
        step.setFrequencyStep(8000);
        assertEquals(0, cable.startScan(step));
        int[] args = sent(FE, "CMD_FE_STEP_SCAN");
        assertEquals(306000, args[1]);
        assertEquals(314000, args[5]);
        // The step is divided by 1000 before sending: 8000 goes out as 8 in the last argument.
        assertEquals(8, args[args.length - 1]);

        // A zero step is rejected with -2, which tells it apart from the -1 given for an unknown
        // or null scan type.
        step.setFrequencyStep(0);
        assertEquals(-2, cable.startScan(step));
    }

    @Test
    public void satelliteBlindAndTransponderScans() {
        Satellite satellite = new Satellite(5, 192, "Astra", true);
        ScanType blind = scan(ScanType.EnBaseScanType.BLIND, true);
        // A blind scan needs no multiplexes; the satellite id 5 from the constructor goes second
        // in the five-value argument list.
        assertEquals(0, satellite.startScan(blind));
        assertArrayEquals(new int[] {0, 5, 1, 0, 0}, sent(FE, "CMD_FE_SATELLITE_BLIND_SCAN"));

        LocalDVBSTransponder tp = new LocalDVBSTransponder(satellite, 30, 11494, 22000,
                DVBSTransponder.EnPolarity.HORIZONTAL, Multiplex.EnVersionType.Version_1);
        satellite.setScanMultiplexes(new ArrayList<>(List.of(tp)));
        // A satellite manual scan first selects the satellite with CMD_FE_SET_SAT carrying its id,
        // and only then sends the multiplex list. Here index 6 holds the count 1 and index 9 the
        // frequency 11494.
        assertEquals(0, satellite.startScan(scan(ScanType.EnBaseScanType.SINGLE_MULTI, false)));
        assertArrayEquals(new int[] {5}, sent(FE, "CMD_FE_SET_SAT"));
        int[] manual = sent(FE, "CMD_FE_SATELLITE_MANUAL_SCAN");
        assertEquals(1, manual[6]);
        assertEquals(11494, manual[9]);
    }

    @Test
    public void terrestrialScanAndScanControl() {
        Terrestrial terrestrial = new Terrestrial(6, "DVB-T", true);
        assertEquals(0, terrestrial.startScan(scan(ScanType.EnBaseScanType.AUTO_FULL, false)));
        assertEquals(cmd(FE, "CMD_FE_AOTO_SCAN"), lastCommand());

        // Pause and resume each map to one front-end command with no other side request after it,
        // as lastCommand shows.
        terrestrial.pauseScan();
        assertEquals(cmd(FE, "CMD_FE_PAUSE_SEARCH"), lastCommand());
        terrestrial.resumeScan();
        assertEquals(cmd(FE, "CMD_FE_RESUME_SEARCH"), lastCommand());
        // stopScan(true) passes its flag as 1 in the abort command.
        terrestrial.stopScan(true);
        assertArrayEquals(new int[] {1}, sent(FE, "CMD_FE_ABORT_SCAN"));
    }

    @Test
    public void scanProgressComesFromTheDeviceAndResultsAreSavedAndRecovered() {
        Cable cable = new Cable(3, "Kabel", true);
        ShadowHiDtvMediaPlayer.answer(cmd(FE, "CMD_FE_GET_SCAN_PROGRESS"), 63);
        // getScanStatues returns the same status object on every call. Progress is not cached in
        // it: each getProgress queries the device again, so the failure set up below shows up
        // through the same object as -1.
        assertSame(cable.getScanStatues(), cable.getScanStatues());
        assertEquals(63, cable.getScanStatues().getProgress());
        ShadowHiDtvMediaPlayer.fail(cmd(FE, "CMD_FE_GET_SCAN_PROGRESS"), -1);
        assertEquals(-1, cable.getScanStatues().getProgress());

        // Saving and restoring scan results are program-manager table commands, not front-end
        // ones.
        cable.saveScanResult();
        assertArrayEquals(new int[] {0, 0}, sent(PMCommandExecutor.class, "CMD_PM_SAVE_TABLE"));
        cable.recoveryScanResult();
        assertArrayEquals(new int[] {0}, sent(PMCommandExecutor.class, "CMD_PM_RESTORE_TABLE"));
    }
}
