/*
 * Tests for the hardware layer: tuners, antennas and motors, checked against a stubbed media
 * player. Each test first primes replies for front-end (FE) or programme-manager (PM) commands
 * through ShadowHiDtvMediaPlayer. It then calls the HardwareManager, Tuner, Antenna or Motor API
 * and checks both the returned values and the int arguments recorded for the commands sent. State
 * lives in the stub, so it is reset before every test. The satellite antenna record read through
 * CMD_PM_GET_SATELLITE_ANTENNA_INFO is shared by the four antenna tests through antennaFromDevice.
 */
package com.huawei.dtv.hardware;

import static com.huawei.dtv.DtvTestSupport.cmd;
import static com.huawei.dtv.DtvTestSupport.sent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.dtv.commandexecutor.CfgCommandExecutor;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.config.LocalDTVConfig;
import com.huawei.dtv.network.Cable;
import com.huawei.dtv.network.LocalDVBCChannelDot;
import com.huawei.dtv.network.Satellite;
import com.selnelor.dtv.hardware.Antenna;
import com.selnelor.dtv.hardware.EnCodeRate;
import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.hardware.EnTunerStatus;
import com.selnelor.dtv.hardware.HardwareManager;
import com.selnelor.dtv.hardware.LNBData;
import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.hardware.MotorDiSEqC12;
import com.selnelor.dtv.hardware.MotorUSALS;
import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HardwareTest {
    /**
     * The FE and PM executor classes are passed to cmd and sent to look up command codes by their
     * constant names.
     */
    private static final Class<?> FE = FECommandExecutor.class;
    private static final Class<?> PM = PMCommandExecutor.class;
    /**
     * JUnit builds a new test instance per test, so each test gets its own manager over a fresh
     * LocalDTVConfig.
     */
    private final HardwareManager mHardware = new LocalHardwareManager(new LocalDTVConfig());

    @Before
    public void setUp() {
        // Clears primed replies and recorded requests so one test's answers cannot leak into the
        // next.
        ShadowHiDtvMediaPlayer.reset();
    }

    @Test
    public void tunersAreListedByIdAndByStatus() {
        // Only tuner 0 exists, so asking for ID 1 must give null rather than an exception.
        assertEquals(1, mHardware.getTunerNum());
        assertEquals(0, mHardware.getAllTuners().get(0).getTunerID());
        assertEquals(0, mHardware.getTunerByID(0).getTunerID());
        assertNull(mHardware.getTunerByID(1));
        // A lock-status reply of 3 makes the single tuner count as LOCK, leaving no tuner in
        // UNLOCK.
        ShadowHiDtvMediaPlayer.answer(cmd(FE, "CMD_FE_GET_LOCK_STATUS"), 3);
        assertEquals(1, mHardware.getTunersByStatus(EnTunerStatus.LOCK).size());
        assertTrue(mHardware.getTunersByStatus(EnTunerStatus.UNLOCK).isEmpty());
    }

    @Test
    public void tunerStatusIsLockedOnlyForTheLockedFrontendState() {
        Tuner tuner = mHardware.getTunerByID(0);
        int status = cmd(FE, "CMD_FE_GET_LOCK_STATUS");
        // Reply 3 is the only lock value mapped to LOCK: both 1 and 0 give UNLOCK, and a failed
        // command with -1 gives UNKNOW.
        ShadowHiDtvMediaPlayer.answer(status, 3);
        assertEquals(EnTunerStatus.LOCK, tuner.getTunerStatus());
        ShadowHiDtvMediaPlayer.answer(status, 1);
        assertEquals(EnTunerStatus.UNLOCK, tuner.getTunerStatus());
        ShadowHiDtvMediaPlayer.answer(status, 0);
        assertEquals(EnTunerStatus.UNLOCK, tuner.getTunerStatus());
        ShadowHiDtvMediaPlayer.fail(status, -1);
        assertEquals(EnTunerStatus.UNKNOW, tuner.getTunerStatus());
    }

    @Test
    public void tunerConnectsAMultiplexAndDisconnects() {
        Tuner tuner = mHardware.getTunerByID(0);
        // Cable network 3, multiplex 20 at 306000 with symbol rate 6875 and QAM64.
        LocalDVBCChannelDot dot = new LocalDVBCChannelDot(new Cable(3, "Kabel", true), 20, 306000, 6875,
                EnModulation.QAM64, Multiplex.EnVersionType.Version_2);
        assertEquals(0, tuner.connect(dot));
        // In the connect arguments, index 2 carries the network type, index 3 the frequency and
        // index 4 the symbol rate.
        int[] connect = sent(FE, "CMD_FE_SET_CONNECT_PARAM");
        assertEquals(EnNetworkType.CABLE.getValue(), connect[2]);
        assertEquals(306000, connect[3]);
        assertEquals(6875, connect[4]);
        // A null multiplex is refused with -1 before any connect is sent.
        assertEquals(-1, tuner.connect(null));
        assertEquals(0, tuner.disconnect());
        // Disconnect sends only the tuner ID, 0.
        assertArrayEquals(new int[] {0}, sent(FE, "CMD_FE_DISCONNECT"));

        // This constructor takes the tuner ID as its second argument, so the cable's own tuner is
        // tuner 0.
        Cable onTunerZero = new Cable(11, 0, "Kabel", true);
        assertEquals(0, onTunerZero.getTuner().getTunerID());
        assertEquals(0, onTunerZero.getTuner().connect(dot));
        int[] cableConnect = sent(FE, "CMD_FE_SET_CONNECT_PARAM");
        // Here index 0 carries the tuner ID 0 and index 1 the network ID 11.
        assertEquals(0, cableConnect[0]);
        assertEquals(11, cableConnect[1]);
    }

    @Test
    public void signalReadingsComeFromTheTuner() {
        Tuner tuner = mHardware.getTunerByID(0);
        ShadowHiDtvMediaPlayer.answer(cmd(FE, "CMD_FE_GET_SIGNAL_STRENGTH"), 80);
        ShadowHiDtvMediaPlayer.answer(cmd(FE, "CMD_FE_GET_SIGNAL_QUALITY"), 70);
        ShadowHiDtvMediaPlayer.answer(cmd(FE, "CMD_FE_GET_SIGNAL_SNR"), 25);
        // The BER reply carries three ints, and getBER returns them in order as a list.
        ShadowHiDtvMediaPlayer.answer(cmd(FE, "CMD_FE_GET_SIGNAL_BER"), 2, 3, 6);
        // Raw modulation 4 is expected as QAM256 and raw code rate 3 as CODE_RATE_3_4.
        ShadowHiDtvMediaPlayer.answer(cmd(FE, "CMD_FE_GET_MODULATION"), 4);
        ShadowHiDtvMediaPlayer.answer(cmd(FE, "CMD_FE_GET_ANTENNA_TYPE"), EnNetworkType.DTMB.getValue());
        ShadowHiDtvMediaPlayer.answer(cmd(FE, "CMD_FE_GET_CODE_RATE"), 3);
        assertEquals(80, tuner.getSignalStrength());
        assertEquals(70, tuner.getSignalQuality());
        assertEquals(25, tuner.getSNR());
        assertEquals(List.of(2, 3, 6), tuner.getBER());
        assertEquals(EnModulation.QAM256, tuner.getModulation());
        assertEquals(EnNetworkType.DTMB, tuner.getSignalType());
        assertEquals(EnCodeRate.CODE_RATE_3_4, tuner.getCodeRate());

        // An antenna type value with no matching network type falls back to NONE rather than null.
        ShadowHiDtvMediaPlayer.answer(cmd(FE, "CMD_FE_GET_ANTENNA_TYPE"), 99);
        assertEquals(EnNetworkType.NONE, tuner.getSignalType());
        // Failures differ by getter: BER gives an empty list while modulation gives null.
        ShadowHiDtvMediaPlayer.fail(cmd(FE, "CMD_FE_GET_SIGNAL_BER"), -1);
        assertTrue(tuner.getBER().isEmpty());
        ShadowHiDtvMediaPlayer.fail(cmd(FE, "CMD_FE_GET_MODULATION"), -1);
        assertNull(tuner.getModulation());

        assertEquals(0, tuner.setTerAntennaPower(Tuner.EnTerAntennaPower.ON));
        // Power ON goes out as the single argument 1.
        assertArrayEquals(new int[] {1}, sent(FE, "CMD_FE_SET_TER_ANTENNA_POWER"));
    }

    /** Antenna data as the device reports it: LNB, switches, DiSEqC, motor, longitude, position. */
    private static Antenna antennaFromDevice() {
        // The reply fields are, in order: LNB type, low LO 9750, high LO 10600, band, SCR number,
        // SCR frequency 1210, satellite ID, voltage, 22K switch, tone burst, DiSEqC type, DiSEqC
        // 1.0 port, DiSEqC 1.1 port, motor type, longitude 192 and motor position 4.
        ShadowHiDtvMediaPlayer.answer(cmd(PM, "CMD_PM_GET_SATELLITE_ANTENNA_INFO"),
                LNBData.EnLNBType.LNB_DUAL_LO.ordinal(), 9750, 10600, LNBData.EnLNBBand.LNB_BAND_KU.ordinal(),
                LNBData.EnUNISCRNO.CHANNEL_1.ordinal(), 1210, LNBData.EnUNISatID.SATID_0.ordinal(),
                Antenna.EnLNBVoltageSwitch.V18.ordinal(), Antenna.EnSwitchType.OFF.ordinal(),
                Antenna.EnToneBurstSwitchType.BURST_B.ordinal(), Antenna.EnDiSEqCType.DISEQC10.ordinal(),
                Antenna.EnDiSEqC10Port.PORT_3.ordinal(), Antenna.EnDiSEqC11Port.PORT_12.ordinal(),
                Motor.EnMotorType.NONE.ordinal(), 192, 4);
        // The antenna belongs to satellite 5, which becomes the first field of every stored
        // record.
        return new Satellite(5, 192, "Astra", true).getAntenna();
    }

    @Test
    public void antennaDataIsReadFromTheDevice() {
        Antenna antenna = antennaFromDevice();
        assertEquals(5, antenna.getSatelliteID());
        assertEquals(LNBData.EnLNBType.LNB_DUAL_LO, antenna.getLnbType());
        assertEquals(10600, antenna.getLNBData().getHighLO());
        assertEquals(Antenna.EnSwitchType.OFF, antenna.get22KSwitch());
        assertEquals(Antenna.EnDiSEqCType.DISEQC10, antenna.getDiSEqCType());
        assertEquals(Antenna.EnDiSEqC10Port.PORT_3, antenna.getDiSEqC10Port());
        assertEquals(Antenna.EnDiSEqC11Port.PORT_12, antenna.getDiSEqC11Port());
        assertEquals(Antenna.EnToneBurstSwitchType.BURST_B, antenna.getToneBurstSwtich());
        assertEquals(Antenna.EnLNBVoltageSwitch.V18, antenna.getLNBVoltage());
        assertEquals(192, antenna.getLongitude());
        assertEquals(4, antenna.getMotorPositionID());
        // LNB power is not in the device record, yet it reads ON, and setting it OFF answers -2
        // rather than 0.
        assertEquals(Antenna.EnLNBPowerSwitch.ON, antenna.getLNBPower());
        assertEquals(-2, antenna.setLNBPower(Antenna.EnLNBPowerSwitch.OFF));
    }

    @Test
    public void antennaSwitchesReachTheFrontendAndTheStoredRecord() {
        Antenna antenna = antennaFromDevice();
        assertEquals(0, antenna.set22KSwitch(Antenna.EnSwitchType.ON));
        // The 22K change goes to the front end first; the first argument is tuner 0.
        assertArrayEquals(new int[] {0, 2}, sent(FE, "CMD_FE_SET_SAT_22K_SWITCH"));
        // The stored record puts the satellite ID first, so each device field moves up by one. The
        // 22K switch, field 8 of the reply, lands at index 9.
        int[] stored = sent(PM, "CMD_PM_SET_SATELLITE_ANTENNA_INFO");
        assertEquals(5, stored[0]);
        assertEquals(Antenna.EnSwitchType.ON.ordinal(), stored[9]);

        assertEquals(0, antenna.setDiSEqC10Port(Antenna.EnDiSEqC10Port.PORT_2));
        // Index 1 of the DiSEqC 1.0 command carries the port, 2 for PORT_2.
        assertEquals(2, sent(FE, "CMD_FE_SET_DISEQC10")[1]);
        assertEquals(0, antenna.setDiSEqC11Port(Antenna.EnDiSEqC11Port.NONE));
        assertEquals(0, antenna.setDiSEqC20Port(Antenna.EnDiSEqC10Port.NONE));
        assertEquals(0, antenna.setLongitude(130));
        // Longitude, field 14 of the reply, is stored at index 15 after the satellite ID.
        assertEquals(130, sent(PM, "CMD_PM_SET_SATELLITE_ANTENNA_INFO")[15]);
        assertEquals(0, antenna.setPolarity(Antenna.EnFilterPolarity.AUTO));
        // A null polarity is refused with -1.
        assertEquals(-1, antenna.setPolarity(null));

        ShadowHiDtvMediaPlayer.fail(cmd(FE, "CMD_FE_SET_SAT_22K_SWITCH"), -1);
        // When the front end fails, the setter returns -1 and the cached switch keeps ON, so cache
        // and device stay in step.
        assertEquals(-1, antenna.set22KSwitch(Antenna.EnSwitchType.OFF));
        assertEquals(Antenna.EnSwitchType.ON, antenna.get22KSwitch());
    }

    @Test
    public void lnbAndUnicableSettingsReachTheFrontend() {
        Antenna antenna = antennaFromDevice();
        assertEquals(0, antenna.setLnbType(LNBData.EnLNBType.LNB_UNICABLE));
        // In the LNB parameter command, index 1 is the LNB type and index 6 the Unicable SCR
        // frequency.
        assertEquals(LNBData.EnLNBType.LNB_UNICABLE.ordinal(), sent(FE, "CMD_FE_SET_SAT_LNB_PARAMETER")[1]);
        assertEquals(0, antenna.setUnicableScrFreq(1400));
        assertEquals(1400, sent(FE, "CMD_FE_SET_SAT_LNB_PARAMETER")[6]);
        // An SCR frequency of 0 is refused with -1.
        assertEquals(-1, antenna.setUnicableScrFreq(0));
        assertEquals(0, antenna.setUnicableScrNo(LNBData.EnUNISCRNO.CHANNEL_3));
        assertEquals(LNBData.EnUNISCRNO.CHANNEL_3, antenna.getUnicableScrNo());
        // Null LNB data is refused with -1.
        assertEquals(-1, antenna.setLNBData(null));
    }

    @Test
    public void motorTypeAndPositionAreKeptAndAntennaIsSavedAndRecovered() {
        Antenna antenna = antennaFromDevice();
        assertEquals(0, antenna.setMotorType(Motor.EnMotorType.USALS));
        assertEquals(Motor.EnMotorType.USALS, antenna.getMotorType());
        assertEquals(0, antenna.setMotorPositionID(63));
        // Position IDs are accepted up to 63; 64 is refused.
        assertEquals(-1, antenna.setMotorPositionID(64));
        assertEquals(0, antenna.gotoMotorPositionID(63));
        // Going to a position sends tuner 0 and the ID. Both 63 and 7 pass through unchanged, even
        // though the stored position is 63.
        assertArrayEquals(new int[] {0, 63}, sent(FE, "CMD_FE_GOTO_SAT_POSITION"));
        assertEquals(0, antenna.gotoMotorPositionID(7));
        assertArrayEquals(new int[] {0, 7}, sent(FE, "CMD_FE_GOTO_SAT_POSITION"));

        assertEquals(0, antenna.save());
        // Saving and recovering the antenna use PM table commands with the arguments {3, 2000} and
        // {3}.
        assertArrayEquals(new int[] {3, 2000}, sent(PM, "CMD_PM_SAVE_TABLE"));
        assertEquals(0, antenna.recover());
        assertArrayEquals(new int[] {3}, sent(PM, "CMD_PM_RESTORE_TABLE"));
    }

    @Test
    public void diseqc12MotorMovesStoresAndGoesToPositions() {
        MotorDiSEqC12 motor = (MotorDiSEqC12) mHardware.getMotor(Motor.EnMotorType.DISEQC12);
        assertEquals(0, motor.move(Motor.EnMotorMoveType.FAST, true));
        // Move sends tuner 0, 1 for the true flag, then the step count. FAST shows up as 5, and an
        // explicit 3 with false gives {0, 0, 3}.
        assertArrayEquals(new int[] {0, 1, 5}, sent(FE, "CMD_FE_MOVE_MOTOR"));
        assertEquals(0, motor.move(3, false));
        assertArrayEquals(new int[] {0, 0, 3}, sent(FE, "CMD_FE_MOVE_MOTOR"));
        assertEquals(0, motor.stopMove());
        assertEquals(0, motor.setLimit(Motor.EnLimitType.EAST));
        assertEquals(0, motor.storePos(12));
        assertArrayEquals(new int[] {0, 12}, sent(FE, "CMD_FE_STORE_SAT_POSITION"));
        // Storing position 0 is refused with -1, while 12 goes out as {0, 12}.
        assertEquals(-1, motor.storePos(0));
        assertEquals(0, motor.gotoPos(12));
        assertEquals(0, motor.gotoZero());
        assertEquals(0, motor.reset());
        // The front end offers no recalculation: the checked call still answers -1.
        assertEquals(-1, motor.recalculate(12, 192, 100, 450));
        // No motor object exists for motor type NONE.
        assertNull(mHardware.getMotor(Motor.EnMotorType.NONE));
    }

    @Test
    public void usalsMotorKeepsTheSiteInTheConfigAndTurnsToTheAngle() {
        MotorUSALS motor = (MotorUSALS) mHardware.getMotor(Motor.EnMotorType.USALS);
        int getInt = cmd(CfgCommandExecutor.class, "CMD_CFG_GET_INT_VALUE");
        // The config int query is primed with 450 so that setting the longitude can read the
        // stored latitude.
        ShadowHiDtvMediaPlayer.answer(getInt, 450);
        assertEquals(0, motor.setLocalLongitude(1000));
        // The coordinate command pairs the new longitude with the latitude read from the config
        // key u32LocalLatitude.
        assertArrayEquals(new int[] {1000, 450}, sent(FE, "CMD_FE_SET_LOCAL_COORDINATE"));
        assertEquals("u32LocalLatitude", ShadowHiDtvMediaPlayer.lastRequest(getInt).str());
        ShadowHiDtvMediaPlayer.answer(getInt, 1200);
        // The longitude getter reads the config as well, so it returns the newly primed 1200, not
        // the 1000 just set.
        assertEquals(1200, motor.getLocalLongitude());
        // A negative longitude is refused with -1.
        assertEquals(-1, motor.setLocalLongitude(-1));

        ShadowHiDtvMediaPlayer.answer(cmd(FE, "CMD_FE_CAL_USA_LS_ANGLE"), 321);
        // The angle comes straight from the front-end reply, 321 here.
        assertEquals(321, motor.calcAngle(192));
        assertEquals(0, motor.gotoAngle(321));
        assertArrayEquals(new int[] {0, 321}, sent(FE, "CMD_FE_GOTO_USA_LS_ANGLE"));
        // Angle 0 is refused with -1, while 321 is sent as {0, 321}.
        assertEquals(-1, motor.gotoAngle(0));
    }
}
