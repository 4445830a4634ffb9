/*
 * Reads DTV time, time zone and calendar from the time executor, converts between seconds and
 * dates, and sets the sync, daylight-saving, sleep and wake-up values. The time manager comes from
 * the DTV network manager or is built directly; the executor is also called without it. The
 * shadowed media player records every request and returns prepared answers, and the log is cleared
 * before each test. The assertions pin down unit conversions and which answer values count as
 * true.
 */
package com.huawei.dtv.network.si;

import static com.huawei.dtv.DtvTestSupport.cmd;
import static com.huawei.dtv.DtvTestSupport.sent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.dtv.commandexecutor.TimeCommandExecutor;
import com.selnelor.dtv.DTV;
import com.selnelor.dtv.network.si.TimeManager;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;

import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalTimeManagerTest {
    private static final Class<?> TM = TimeCommandExecutor.class;
    /**
     * A directly built executor, so the flag and conversion commands are tested without going
     * through a manager.
     */
    private final TimeCommandExecutor mTime = new TimeCommandExecutor();

    @Before
    public void setUp() {
        ShadowHiDtvMediaPlayer.reset();
    }

    @Test
    public void dtvTimeCalendarAndZoneInSeconds() {
        TimeManager time = DTV.getInstance("dtv-live://plugin.libhi_dtvplg").getNetworkManager().getTimeManager();
        ShadowHiDtvMediaPlayer.answer(cmd(TM, "CMD_TMCTL_GET_DATE_TIME"), 2026, 12, 18, 20, 15, 30);
        // The device reports the zone in minutes; 120 minutes come back from getTimeZone as 7200
        // seconds.
        ShadowHiDtvMediaPlayer.answer(cmd(TM, "CMD_TMCTL_GET_TIME_ZONE"), 120);
        ShadowHiDtvMediaPlayer.answer(cmd(TM, "CMD_TMCTL_GET_DAYLIGHT_SAVING"), 1);
        assertEquals(7200, time.getTimeZone());
        Date now = time.getTime();
        // java.util.Date counts years from 1900 and months from zero, so the device's 2026 and 12
        // read as 126 and 11.
        assertEquals(126, now.getYear());
        assertEquals(11, now.getMonth());
        Calendar calendar = time.getCalendarTime();
        assertEquals(20, calendar.get(Calendar.HOUR_OF_DAY));
        // The calendar keeps the device hour of 20. Its raw offset is three hours: one hour more
        // than the 7200-second zone, with daylight saving answered as 1.
        assertEquals(3 * 3600 * 1000, calendar.getTimeZone().getRawOffset());

        // When the date query fails, both getTime and getCalendarTime give null rather than a
        // default date.
        ShadowHiDtvMediaPlayer.fail(cmd(TM, "CMD_TMCTL_GET_DATE_TIME"), -1);
        assertNull(time.getTime());
        assertNull(time.getCalendarTime());
    }

    @Test
    public void secondsToDateAndBack() {
        ShadowHiDtvMediaPlayer.answer(cmd(TM, "CMD_TMCTL_SECOND_TO_DATETIME"), 2026, 12, 18, 20, 0, 0, 0, 0);
        // secondToDate sends the seconds value alone and builds the Date from the eight integers
        // the device returns.
        Date date = new LocalTimeManager().secondToDate(1_000_000);
        assertEquals(20, date.getHours());
        assertArrayEquals(new int[] {1_000_000}, sent(TM, "CMD_TMCTL_SECOND_TO_DATETIME"));

        ShadowHiDtvMediaPlayer.answer(cmd(TM, "CMD_TMCTL_DATETIME_TO_SECOND"), 1_000_000);
        assertEquals(1_000_000, mTime.timeDateToSecond(date, true));
        // Converting back sends the eight fields as the device gave them, so the month is 12 again
        // and not the Date's zero-based 11. A null date gives 0.
        assertArrayEquals(new int[] {2026, 12, 18, 20, 0, 0, 0, 0}, sent(TM, "CMD_TMCTL_DATETIME_TO_SECOND"));
        assertEquals(0, mTime.timeDateToSecond(null, true));
    }

    @Test
    public void daylightSyncFlagsSleepWakeupAndSiStatus() {
        mTime.timeSetDtvDaylight(true);
        assertArrayEquals(new int[] {1}, sent(TM, "CMD_TMCTL_SET_DAYLIGHT_SAVING"));
        mTime.timeSyncTime(true);
        // Each sync setter sends its boolean as 0 or 1; only the time zone one is checked here,
        // false becoming {0}.
        mTime.timeSyncTimeZone(false);
        mTime.timeSyncDaylight(true);
        assertArrayEquals(new int[] {0}, sent(TM, "CMD_TMCTL_AUTO_SYNC_TIMEZONE_FROM_DTV"));
        ShadowHiDtvMediaPlayer.answer(cmd(TM, "CMD_TMCTL_GET_AUTO_SYNC_TIME_FLAG"), 1);
        ShadowHiDtvMediaPlayer.answer(cmd(TM, "CMD_TMCTL_GET_AUTO_SYNC_TIMEZONE_FLAG"), 2);
        // Only an answer of 1 reads as true; the time zone flag answered 2 is false.
        assertTrue(mTime.timeGetSyncTimeFlag());
        assertFalse(mTime.timeGetSyncTimeZoneFlag());
        ShadowHiDtvMediaPlayer.answer(cmd(TM, "CMD_TMCTL_GET_CUR_SLEEP_DURATION"), 1800);
        assertEquals(1800, mTime.timeGetSleepTime());
        mTime.timeSetWakeupInternal(600);
        assertArrayEquals(new int[] {600}, sent(TM, "CMD_TMCTL_SET_WAKEUP_INTERVAL"));
        // With no prepared answer, both the TDT and TOT status read 0.
        assertEquals(0, mTime.timeGetTDTStatus());
        assertEquals(0, mTime.timeGetTOTStatus());
    }
}
