/*
 * Drives the system-setting singleton against the stubbed middleware and checks both directions of
 * each call: which command code and int arguments reach the stub, and how the stub's answers or
 * failure statuses come back as ints, booleans, strings, lists, Wakeup objects or Calendars.
 * Setters are followed by getters, so a value must survive a round trip through the stub. Before a
 * getter runs, answer() and fail() prime the reply for one command. Each test starts from a reset
 * stub, so lastRequest and requests() only see that test's own calls.
 */
package com.selnelor.android.tvapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.impl.SystemSettingImpl;
import com.selnelor.android.tvapi.vo.Wakeup;
import com.selnelor.stubs.ShadowHitvManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingImplTest {
    /**
     * The stub, not this field, holds the recorded requests and answers, which is why setUp resets
     * the stub rather than this object.
     */
    private final SystemSetting mSetting = SystemSettingImpl.getInstance();

    @Before
    public void setUp() {
        ShadowHitvManager.reset();
    }

    /**
     * Returns the int arguments of the most recent request recorded for cmd; when a setter is
     * called twice, only the second call's arguments are seen.
     */
    private static int[] sent(int cmd) {
        return ShadowHitvManager.lastRequest(cmd).args();
    }

    @Test
    public void restoreAndPowerCommandsReachTheMiddleware() {
        assertEquals(0, mSetting.restoreDefault());
        mSetting.restorePic();
        mSetting.restoreAud();
        mSetting.restoreSys();
        mSetting.shutdown();
        mSetting.suspend();
        mSetting.resume(2);
        // Collects the command code of every recorded request in order, so the assertion below
        // checks both that the seven calls produced exactly seven requests and the order in which
        // they were sent.
        List<Integer> codes = new ArrayList<>();
        for (com.selnelor.stubs.RecordedRequest request : ShadowHitvManager.requests()) {
            codes.add(request.cmd);
        }
        assertEquals(Arrays.asList(EnumSystemCmd.CMD_SYSTEM_RESTOREDEFAULT, EnumSystemCmd.CMD_SYSTEM_RESTOREPIC,
                EnumSystemCmd.CMD_SYSTEM_RESTOREAUD, EnumSystemCmd.CMD_SYSTEM_RESTORESYS, EnumSystemCmd.CMD_SYSTEM_SHUTDOWN,
                EnumSystemCmd.CMD_SYSTEM_SUSPEND, EnumSystemCmd.CMD_SYSTEM_RESUME), codes);
        // resume passes its argument straight through as the single int, so 2 becomes {2}.
        assertArrayEquals(new int[] {2}, sent(EnumSystemCmd.CMD_SYSTEM_RESUME));
    }

    @Test
    public void failureStatusIsReturnedAsIs() {
        // Primes SHUTDOWN to fail with -5; shutdown must hand back that exact status.
        ShadowHitvManager.fail(EnumSystemCmd.CMD_SYSTEM_SHUTDOWN, -5);
        assertEquals(-5, mSetting.shutdown());
    }

    @Test
    public void booleanSettingsAreSentAsOneOrZeroAndReadBack() {
        // Each setter stores its flag in the stub, so the matching getter reads back the same
        // value; true goes out as 1 and false as 0, as the two array checks at the end confirm.
        mSetting.enableScreenBlue(true);
        mSetting.enableLSADCKey(true);
        mSetting.enableAPStandby(false);
        mSetting.enablePowerOnPanel(true);
        mSetting.setEPGEnable(true);
        mSetting.setAutoUpdateProgEnable(false);
        mSetting.setParentUnRating(true);
        assertTrue(mSetting.isScreenBlueEnable());
        assertTrue(mSetting.isLSADCKeyEnable());
        assertFalse(mSetting.isAPStandbyEnable());
        assertTrue(mSetting.isPowerOnPanelEnable());
        assertTrue(mSetting.getEPGEnable());
        assertFalse(mSetting.getAutoUpdateProgEnable());
        assertTrue(mSetting.getParentUnRating());
        assertArrayEquals(new int[] {1}, sent(EnumSystemCmd.CMD_SYSTEM_SETSCREENBLUE));
        assertArrayEquals(new int[] {0}, sent(EnumSystemCmd.CMD_SYSTEM_SETAPSTANDBY));
    }

    @Test
    public void onlyTheValueOneReadsAsEnabled() {
        // A stored value of 2 still reads as false, so the getters compare with 1 rather than
        // testing for non-zero; a failed read also yields false.
        ShadowHitvManager.answer(EnumSystemCmd.CMD_SYSTEM_GETSCREENBLUE, 2);
        assertFalse(mSetting.isScreenBlueEnable());
        ShadowHitvManager.fail(EnumSystemCmd.CMD_SYSTEM_GETLSADCKEY, -1);
        assertFalse(mSetting.isLSADCKeyEnable());
    }

    @Test
    public void valueSettingsAreReadBack() {
        // Plain int settings round-trip unchanged; for example, country 44 goes out and comes back
        // as 44.
        mSetting.setHdmirxEdidType(2);
        mSetting.setCountry(44);
        mSetting.setTvSystem(1);
        mSetting.setPowerSaveMode(3);
        mSetting.setWakeupTimeOutVolume(25);
        assertEquals(2, mSetting.getHdmirxEdidType());
        assertEquals(44, mSetting.getCountry());
        assertEquals(1, mSetting.getTvSystem());
        assertEquals(3, mSetting.getPowerSaveMode());
        assertEquals(25, mSetting.getWakeupTimeOutVolume());
    }

    @Test
    public void keyedSettingsAreKeptPerKey() {
        // Keyed setters send the key first and the flag second, so setSrcWakeupEnable(9, true)
        // becomes {9, 1}, the first request in the log; key 10 keeps its own false value.
        mSetting.setSrcWakeupEnable(9, true);
        mSetting.setSrcWakeupEnable(10, false);
        mSetting.setLockEnable(1, true);
        mSetting.setPwdStatus(2, true);
        mSetting.setSrcLockEnable(11, true);
        // EEPROM writes are keyed by address, with 0x40 holding 77 here.
        mSetting.setEepromData(0x40, 77);
        assertTrue(mSetting.getSrcWakeupEnable(9));
        assertFalse(mSetting.getSrcWakeupEnable(10));
        assertTrue(mSetting.getLockEnable(1));
        assertTrue(mSetting.getPwdStatus(2));
        assertTrue(mSetting.getSrcLockEnable(11));
        assertEquals(77, mSetting.getEepromData(0x40));
        assertArrayEquals(new int[] {9, 1}, ShadowHitvManager.requests().get(0).args());
    }

    @Test
    public void commandsWithoutAGetterSendTheirValue() {
        // These setters have no getter to round-trip through, so the test checks the raw arguments
        // of each last request instead.
        mSetting.setDispFixOutRate(60);
        mSetting.setResumeTimer(120);
        mSetting.setNoSignalSuspend(300);
        mSetting.setDtvLockEnable(1, true);
        mSetting.setDTVLockDefaultStatus(2);
        mSetting.setCIShowEnable(true);
        mSetting.setPVRLedEnable(false);
        mSetting.SetWakeupTimeOutBG(true);
        mSetting.setShutdownRecoveryEnable(true);
        // The boot-logo path travels as the request's string payload rather than as int arguments,
        // and is checked with str() below.
        assertEquals(0, mSetting.UpdateBootLogo("/data/logo.img"));
        assertArrayEquals(new int[] {60}, sent(EnumSystemCmd.CMD_SYSTEM_SETPANELFIXOUTRATE));
        assertArrayEquals(new int[] {120}, sent(EnumSystemCmd.CMD_SYSTEM_SETRESUMETIMER));
        assertArrayEquals(new int[] {300}, sent(EnumSystemCmd.CMD_SYSTEM_SETNOSIGNALSUSPEND));
        // setDtvLockEnable(1, true) sends the key 1 and the flag 1, giving {1, 1}.
        assertArrayEquals(new int[] {1, 1}, sent(EnumSystemCmd.CMD_SYSTEM_SETDTVLOCKENABLE));
        assertArrayEquals(new int[] {2}, sent(EnumSystemCmd.CMD_SYSTEM_SETDTVLOCKDEFAULTSTATUS));
        assertArrayEquals(new int[] {1}, sent(EnumSystemCmd.CMD_SYSTEM_SETCISHOWENABLE));
        assertArrayEquals(new int[] {0}, sent(EnumSystemCmd.CMD_SYSTEM_SETPVRLEDENABLE));
        assertArrayEquals(new int[] {1}, sent(EnumSystemCmd.CMD_SYSTEM_SETWAKEUPTIMEOUTBG));
        assertArrayEquals(new int[] {1}, sent(EnumSystemCmd.CMD_SYSTEM_SETSHUTDOWNRECOVERYENABLE));
        assertEquals("/data/logo.img", ShadowHitvManager.lastRequest(EnumSystemCmd.CMD_SYSTEM_UPDATEBOOTLOGO).str());
    }

    @Test
    public void deviceQueriesAnswerTheDeviceState() {
        // Nothing is written first here, so each device query returns only what the stub is primed
        // with.
        ShadowHitvManager.answer(EnumSystemCmd.CMD_SYSTEM_GETHDMIEDIDCAP, 6);
        ShadowHitvManager.answer(EnumSystemCmd.CMD_SYSTEM_GETCHIPCAP, 1);
        ShadowHitvManager.answer(EnumSystemCmd.CMD_SYSTEM_GETBOOTVERSION, "V1.2.3");
        ShadowHitvManager.answer(EnumSystemCmd.CMD_SYSTEM_GETDTVLOCKENABLE, 1);
        ShadowHitvManager.answer(EnumSystemCmd.CMD_SYSTEM_GETPRINTLEVEL, 4);
        assertEquals(6, mSetting.getHdmirxEdidCap());
        // isCapabilitySupport sends the capability id 7 as the argument of GETCHIPCAP and reads
        // the primed 1 as supported.
        assertTrue(mSetting.isCapabilitySupport(7));
        assertArrayEquals(new int[] {7}, sent(EnumSystemCmd.CMD_SYSTEM_GETCHIPCAP));
        assertEquals("V1.2.3", mSetting.getBootVersion());
        assertTrue(mSetting.getDTVLockEnable());
        // getPrintLevel is static and still goes through the same stub.
        assertEquals(4, SystemSettingImpl.getPrintLevel());
        // A failed GETBOOTVERSION makes getBootVersion return null.
        ShadowHitvManager.fail(EnumSystemCmd.CMD_SYSTEM_GETBOOTVERSION, -1);
        assertNull(mSetting.getBootVersion());
    }

    @Test
    public void wakeupReasonAndCurrentLocksAreReadFromTheReply() {
        // The GETWAKEUP reply is read by position: mode 1, source 9, value 30.
        ShadowHitvManager.answer(EnumSystemCmd.CMD_SYSTEM_GETWAKEUP, 1, 9, 30);
        ShadowHitvManager.answer(EnumSystemCmd.CMD_SYSTEM_GETCURRENTLOCK, 0, 1, 1);
        Wakeup wakeup = mSetting.getWakeup();
        assertEquals(1, wakeup.GetWakeupMode());
        assertEquals(9, wakeup.GetWakeupSource());
        assertEquals(30, wakeup.GetWakeupValue());
        // The GETCURRENTLOCK reply values become the list in the same order; a failed read gives
        // an empty list, not null.
        assertEquals(Arrays.asList(0, 1, 1), mSetting.isCurrentLocked());
        ShadowHitvManager.fail(EnumSystemCmd.CMD_SYSTEM_GETCURRENTLOCK, -1);
        assertTrue(mSetting.isCurrentLocked().isEmpty());
    }

    @Test
    public void parentLockListIsSentWithoutCountAndReadBackPerType() {
        // setParentLock sends the lock type followed by the list items with no count in front, so
        // type 3 with [4, 5, 6] becomes {3, 4, 5, 6}, and it returns 0.
        assertEquals(0, mSetting.setParentLock(3, new ArrayList<>(Arrays.asList(4, 5, 6))));
        assertArrayEquals(new int[] {3, 4, 5, 6}, sent(EnumSystemCmd.CMD_SYSTEM_SETLOCKPARENT));
        // An empty list for type 4 is accepted and reads back empty, while type 3 keeps its own
        // items.
        mSetting.setParentLock(4, new ArrayList<>());
        assertEquals(Arrays.asList(4, 5, 6), mSetting.getParentLock(3));
        assertTrue(mSetting.getParentLock(4).isEmpty());
        // A null list is rejected with -1.
        assertEquals(-1, mSetting.setParentLock(3, null));
    }

    @Test
    public void rtcTimeTravelsInTheDeviceEncodingAndIsReadBack() {
        Calendar set = Calendar.getInstance();
        set.set(2024, Calendar.MARCH, 10, 8, 30, 15); // a Sunday
        // The Calendar is sent as seven ints: the year as an offset from 1970 (2024 gives 54), the
        // month counted from 1 (MARCH gives 3), the day 10, the weekday counted from Sunday as 0,
        // then hour, minute and second.
        assertEquals(0, mSetting.setRtcTime(set));
        assertArrayEquals(new int[] {54, 3, 10, 0, 8, 30, 15}, sent(EnumSystemCmd.CMD_SYSTEM_CUSTOMER_SETRTCTIME));

        // Priming the getter with the same seven values must decode back to the original date,
        // weekday and time.
        ShadowHitvManager.answer(EnumSystemCmd.CMD_SYSTEM_CUSTOMER_GETRTCTIME, 54, 3, 10, 0, 8, 30, 15);
        Calendar read = mSetting.getRtcTime();
        assertEquals(2024, read.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, read.get(Calendar.MONTH));
        assertEquals(10, read.get(Calendar.DATE));
        assertEquals(Calendar.SUNDAY, read.get(Calendar.DAY_OF_WEEK));
        assertEquals(8, read.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, read.get(Calendar.SECOND));

        // A failed read gives null, and setRtcTime rejects a null Calendar with -1.
        ShadowHitvManager.fail(EnumSystemCmd.CMD_SYSTEM_CUSTOMER_GETRTCTIME, -1);
        assertNull(mSetting.getRtcTime());
        assertEquals(-1, mSetting.setRtcTime(null));
    }

    @Test
    public void rtcAlarmSendsTheWeekdayFromSundayZero() {
        // Calendar.MONDAY is 2 in java.util.Calendar but the first value sent is 1, so the weekday
        // is shifted to count from Sunday as 0; the other four arguments go through unchanged.
        assertEquals(0, mSetting.setRtcAlarmTime(Calendar.MONDAY, 12, 7, 45, 1));
        assertArrayEquals(new int[] {1, 12, 7, 45, 1}, sent(EnumSystemCmd.CMD_SYSTEM_CUSTOMER_SETRTCALARMTIME));
    }
}
