/*
 * Reads, writes and converts date and time values through a DTV service, using the same Parcel
 * protocol: interface token and command code in the request, status int first in the reply, then
 * the payload. Dates travel as six ints (year, month 1-12, day, hour, minute, second); requests
 * add two trailing zero ints. The code adds one to Calendar's zero-based months and 1900 to Date's
 * years, and reverses both on the way back. timeGetDtvCalendar calls timeDtvDate2Calendar, which
 * asks the service for its daylight value and timezone. One calendar fetch therefore makes three
 * service calls. Simple flag getters and setters go through the inherited excuteCommand helpers.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressWarnings("deprecation")
public class TimeCommandExecutor extends CommandExecutor {
    private static final int CMD_TMCTL_GET_DATE_TIME = 2305;

    private static final int CMD_TMCTL_SET_DATE_TIME = 2306;

    private static final int CMD_TMCTL_GET_TIME_ZONE = 2307;

    private static final int CMD_TMCTL_SET_TIME_ZONE = 2308;

    private static final int CMD_TMCTL_GET_DAYLIGHT_SAVING = 2309;

    private static final int CMD_TMCTL_SET_DAYLIGHT_SAVING = 2310;

    private static final int CMD_TMCTL_DATETIME_TO_SECOND = 2311;

    private static final int CMD_TMCTL_SECOND_TO_DATETIME = 2312;

    private static final int CMD_TMCTL_AUTO_SYNC_TIME_FROM_DTV = 2313;

    private static final int CMD_TMCTL_AUTO_SYNC_TIMEZONE_FROM_DTV = 2314;

    private static final int CMD_TMCTL_GET_CUR_SLEEP_DURATION = 2315;

    private static final int CMD_TMCTL_SET_WAKEUP_INTERVAL = 2316;

    private static final int CMD_TMCTL_GET_AUTO_SYNC_TIME_FLAG = 2317;

    private static final int CMD_TMCTL_GET_AUTO_SYNC_TIMEZONE_FLAG = 2318;

    private static final int CMD_TMCTL_GET_AUTO_SYNC_DAYLIGHT_FLAG = 2319;

    private static final int CMD_TMCTL_AUTO_SYNC_DAYLIGHT_FLAG = 2320;

    private static final int CMD_TMCTL_GET_CURRENT_SYSTEM_TIME = 67841;

    private static final int CMD_TMCTL_SET_TIME_TO_SYSTEM = 67844;

    /**
     * Turns an offset in seconds into a "GMT+hh:mm" or "GMT-hh:mm" ID; zero gives plain "GMT".
     * Leftover seconds are dropped by integer division. For example, 19800 s gives 330 min and
     * "GMT+05:30"; -12600 gives "GMT-03:30".
     */
    public TimeZone timeConvertTimeZone(int zoneSecond) {
        int zoneMinutes = zoneSecond / 60;
        String strZone = "GMT";
        if (zoneMinutes > 0) {
            strZone += "+";
            strZone += String.format(Locale.ROOT, "%02d:%02d", zoneMinutes / 60, zoneMinutes % 60);
        }
        if (zoneMinutes < 0) {
            strZone += "-";
            // The minutes are negated first because Java's % keeps the sign of the dividend: -210
            // % 60 is -30, which would print a negative minute field.
            strZone += String.format(Locale.ROOT, "%02d:%02d", (0 - zoneMinutes) / 60, (0 - zoneMinutes) % 60);
        }
        return TimeZone.getTimeZone(strZone);
    }

    /**
     * Returns null on a nonzero status. Otherwise it reads six ints into a DtvDate and converts
     * them using the service's current zone and daylight values.
     */
    public Calendar timeGetDtvCalendar() {
        Calendar ca = null;
        Parcel pin = Parcel.obtain();
        pin.writeInterfaceToken("hisi.dtv.IDTVService");
        pin.writeInt(CMD_TMCTL_GET_DATE_TIME);
        Parcel pout = Parcel.obtain();
        invokeex(pin, pout);
        if (pout.readInt() == 0) {
            // Java evaluates constructor arguments left to right, so the six reads fill year
            // through second in order.
            DtvDate dtvDate = new DtvDate(pout.readInt(), pout.readInt(), pout.readInt(), pout.readInt(), pout.readInt(),
                    pout.readInt());
            ca = timeDtvDate2Calendar(dtvDate);
        }
        pin.recycle();
        pout.recycle();
        return ca;
    }

    /**
     * Returns -1 for null or for a service failure, and 0 on success. Fields are taken in the
     * calendar's own time zone; MONTH is zero-based, hence the +1.
     */
    public int timeSetDtvCalendar(Calendar calendarTime) {
        int ret = -1;
        if (calendarTime == null) {
            return ret;
        }
        Parcel pin = Parcel.obtain();
        pin.writeInterfaceToken("hisi.dtv.IDTVService");
        pin.writeInt(CMD_TMCTL_SET_DATE_TIME);
        pin.writeInt(calendarTime.get(Calendar.YEAR));
        pin.writeInt(calendarTime.get(Calendar.MONTH) + 1);
        pin.writeInt(calendarTime.get(Calendar.DAY_OF_MONTH));
        pin.writeInt(calendarTime.get(Calendar.HOUR_OF_DAY));
        pin.writeInt(calendarTime.get(Calendar.MINUTE));
        pin.writeInt(calendarTime.get(Calendar.SECOND));
        // The two zero ints complete the eight-int record that every date-time request in this
        // class sends.
        pin.writeInt(0);
        pin.writeInt(0);
        Parcel pout = Parcel.obtain();
        invokeex(pin, pout);
        if (pout.readInt() == 0) {
            ret = 0;
        }
        pin.recycle();
        pout.recycle();
        return ret;
    }

    /**
     * Shifts the caller's Date object in place, moving it back by the default zone's current zone
     * and DST offsets, then sends its local fields. With a +1 h zone and no DST, a Date showing
     * 12:00 becomes 11:00, and 11:00 is what gets sent. Returns -1 for null or failure, 0 on
     * success.
     */
    public int timeSetTime(Date date) {
        int ret = -1;
        if (date == null) {
            return ret;
        }
        Parcel pin = Parcel.obtain();
        pin.writeInterfaceToken("hisi.dtv.IDTVService");
        pin.writeInt(CMD_TMCTL_SET_DATE_TIME);
        Calendar ca = Calendar.getInstance();
        int dst = ca.get(Calendar.DST_OFFSET);
        int zone = ca.get(Calendar.ZONE_OFFSET);
        long offset = zone + dst;
        date.setTime(date.getTime() - offset);
        ca.setTime(date);
        // getYear counts years since 1900 and getMonth is zero-based, so both are adjusted to the
        // service form.
        pin.writeInt(date.getYear() + 1900);
        pin.writeInt(date.getMonth() + 1);
        pin.writeInt(date.getDate());
        pin.writeInt(date.getHours());
        pin.writeInt(date.getMinutes());
        pin.writeInt(date.getSeconds());
        pin.writeInt(0);
        pin.writeInt(0);
        Parcel pout = Parcel.obtain();
        invokeex(pin, pout);
        if (pout.readInt() == 0) {
            ret = 0;
        }
        pin.recycle();
        pout.recycle();
        return ret;
    }

    /**
     * No zone conversion is applied here, unlike timeGetDtvCalendar: the six fields become a Date
     * in the JVM default zone. Returns null on a nonzero status.
     */
    public Date timeGetDtvDate() {
        Parcel pin = Parcel.obtain();
        pin.writeInterfaceToken("hisi.dtv.IDTVService");
        pin.writeInt(CMD_TMCTL_GET_DATE_TIME);
        Parcel pout = Parcel.obtain();
        invokeex(pin, pout);
        Date getDate = null;
        if (pout.readInt() == 0) {
            int year = pout.readInt();
            int month = pout.readInt();
            int day = pout.readInt();
            int hour = pout.readInt();
            int min = pout.readInt();
            int second = pout.readInt();
            getDate = new Date(year - 1900, month - 1, day, hour, min, second);
        }
        pin.recycle();
        pout.recycle();
        return getDate;
    }

    /**
     * When isWithOffset is true, first adds the default zone's current zone and DST offsets in
     * seconds, for example 3600 for a one-hour zone without DST. After the status, the reply
     * carries eight ints; the last two are read only to consume them. Returns null on failure.
     */
    public Date timeSecondToDate(int isecond, boolean isWithOffset) {
        int offset = 0;
        if (isWithOffset) {
            Calendar ca = Calendar.getInstance();
            int dst = ca.get(Calendar.DST_OFFSET);
            int zone = ca.get(Calendar.ZONE_OFFSET);
            offset = zone / 1000 + dst / 1000;
            isecond += offset;
        }
        Parcel pin = Parcel.obtain();
        pin.writeInterfaceToken("hisi.dtv.IDTVService");
        pin.writeInt(CMD_TMCTL_SECOND_TO_DATETIME);
        pin.writeInt(isecond);
        Parcel pout = Parcel.obtain();
        invokeex(pin, pout);
        Date getDate = null;
        if (pout.readInt() == 0) {
            int year = pout.readInt();
            int month = pout.readInt();
            int day = pout.readInt();
            int hour = pout.readInt();
            int min = pout.readInt();
            int second = pout.readInt();
            pout.readInt();
            pout.readInt();
            getDate = new Date(year - 1900, month - 1, day, hour, min, second);
        }
        pin.recycle();
        pout.recycle();
        return getDate;
    }

    /**
     * Returns 0 on failure, which looks the same as a real result of 0. Fields are sent as stored,
     * with month 1-12. dtvDate must not be null, since its fields are read directly.
     */
    public int timeDtvDateToSecond(DtvDate dtvDate) {
        Parcel pin = Parcel.obtain();
        pin.writeInterfaceToken("hisi.dtv.IDTVService");
        pin.writeInt(CMD_TMCTL_DATETIME_TO_SECOND);
        pin.writeInt(dtvDate.mYear);
        pin.writeInt(dtvDate.mMonth);
        pin.writeInt(dtvDate.mDay);
        pin.writeInt(dtvDate.mHour);
        pin.writeInt(dtvDate.mMinute);
        pin.writeInt(dtvDate.mSecond);
        pin.writeInt(0);
        pin.writeInt(0);
        Parcel pout = Parcel.obtain();
        invokeex(pin, pout);
        int second = 0;
        if (pout.readInt() == 0) {
            second = pout.readInt();
        }
        pin.recycle();
        pout.recycle();
        return second;
    }

    /**
     * Sends the Date's local fields for conversion. When isWithOffset is false, subtracts the zone
     * plus DST offset from the result. The DST offset is read at the current time, before ca moves
     * to the date, while the zone offset is read afterwards. A zone of 3600000 ms with DST 0
     * subtracts 3600 s. Returns 0 for null or failure.
     */
    public int timeDateToSecond(Date date, boolean isWithOffset) {
        if (date == null) {
            return 0;
        }
        Calendar ca = Calendar.getInstance();
        int dst = ca.get(Calendar.DST_OFFSET);
        ca.setTime(date);
        Parcel pin = Parcel.obtain();
        pin.writeInterfaceToken("hisi.dtv.IDTVService");
        pin.writeInt(CMD_TMCTL_DATETIME_TO_SECOND);
        pin.writeInt(date.getYear() + 1900);
        pin.writeInt(date.getMonth() + 1);
        pin.writeInt(date.getDate());
        pin.writeInt(date.getHours());
        pin.writeInt(date.getMinutes());
        pin.writeInt(date.getSeconds());
        pin.writeInt(0);
        pin.writeInt(0);
        Parcel pout = Parcel.obtain();
        invokeex(pin, pout);
        int second = 0;
        int zone = ca.get(Calendar.ZONE_OFFSET);
        if (pout.readInt() == 0) {
            second = pout.readInt();
            int offset = zone / 1000 + dst / 1000;
            if (!isWithOffset) {
                second -= offset;
            }
        }
        pin.recycle();
        pout.recycle();
        return second;
    }

    /**
     * Sends the auto-sync-timezone flag command through excuteCommand and returns its result
     * unchanged.
     */
    public int timeGetTOTStatus() {
        return excuteCommand(CMD_TMCTL_GET_AUTO_SYNC_TIMEZONE_FLAG);
    }

    public int timeGetSleepTime() {
        Log.d("HiDtvMediaPlayer", "getIsSyncedTime");
        return excuteCommandGetII(CMD_TMCTL_GET_CUR_SLEEP_DURATION);
    }

    /**
     * The interval goes to the service unchanged as the single argument.
     */
    public int timeSetWakeupInternal(int internal) {
        Log.d("HiDtvMediaPlayer", "getIsSyncedTime");
        return excuteCommandGetII(CMD_TMCTL_SET_WAKEUP_INTERVAL, internal);
    }

    public int timeGetTDTStatus() {
        return excuteCommand(CMD_TMCTL_GET_AUTO_SYNC_TIME_FLAG);
    }

    /**
     * The value is in minutes, the same unit that timeGetDtvTimeZone returns and that the calendar
     * conversions multiply by 60.
     */
    public int timeSetDtvTimeZone(int zoneminute) {
        return excuteCommandGetII(CMD_TMCTL_SET_TIME_ZONE, zoneminute);
    }

    public int timeGetDtvTimeZone() {

        return excuteCommandGetII(CMD_TMCTL_GET_TIME_ZONE);
    }

    /**
     * timeDtvDate2Calendar treats this result as whole hours and multiplies it by 3600.
     */
    public int timeGetDtvDaylight() {
        return excuteCommandGetII(CMD_TMCTL_GET_DAYLIGHT_SAVING);
    }

    public int timeSetDtvDaylight(boolean bEnable) {
        return excuteCommand(CMD_TMCTL_SET_DAYLIGHT_SAVING, bEnable ? 1 : 0);
    }

    public int timeSyncTime(boolean bEnable) {
        return excuteCommand(CMD_TMCTL_AUTO_SYNC_TIME_FROM_DTV, bEnable ? 1 : 0);
    }

    public boolean timeGetSyncTimeFlag() {
        // Each flag getter in this class reports true only when the service returns exactly 1.
        return excuteCommandGetII(CMD_TMCTL_GET_AUTO_SYNC_TIME_FLAG) == 1;
    }

    public int timeSyncTimeZone(boolean bEnable) {
        return excuteCommand(CMD_TMCTL_AUTO_SYNC_TIMEZONE_FROM_DTV, bEnable ? 1 : 0);
    }

    public boolean timeGetSyncTimeZoneFlag() {
        return excuteCommandGetII(CMD_TMCTL_GET_AUTO_SYNC_TIMEZONE_FLAG) == 1;
    }

    public int timeSetTimeToSystem(boolean bSetTimeToSystem) {
        return excuteCommand(CMD_TMCTL_SET_TIME_TO_SYSTEM, bSetTimeToSystem ? 1 : 0);
    }

    public int timeSyncDaylight(boolean bEnable) {
        return excuteCommand(CMD_TMCTL_AUTO_SYNC_DAYLIGHT_FLAG, bEnable ? 1 : 0);
    }

    public boolean timeGetSyncDaylightFlag() {
        return excuteCommandGetII(CMD_TMCTL_GET_AUTO_SYNC_DAYLIGHT_FLAG) == 1;
    }

    /**
     * Holds date-time fields in the service's form: month 1-12 rather than Calendar's 0-11, and no
     * zone. The fields are package-private and read directly by timeDtvDateToSecond and
     * timeDtvDate2Calendar.
     */
    public static class DtvDate {
        int mYear;

        int mMonth;

        int mDay;

        int mHour;

        int mMinute;

        int mSecond;

        public DtvDate(int paraYear, int paraMonth, int paraDay, int paraHour, int paraMinute, int paraSecond) {
            mYear = paraYear;
            mMonth = paraMonth;
            mDay = paraDay;
            mHour = paraHour;
            mMinute = paraMinute;
            mSecond = paraSecond;
        }
    }

    /**
     * Works on a clone, so the caller's calendar is not changed. Copies its fields in the
     * calendar's own zone and shifts the month to 1-12. The service timezone is queried but does
     * not change the fields. Returns null only if the clone is not a Calendar.
     */
    public DtvDate timeCalendar2DtvDate(Calendar calendar) {
        DtvDate retDtvDate = null;
        Log.d("HiDtvMediaPlayer", "timeCalendar2DtvDate()");

        Object tmp = calendar.clone();
        if (!(tmp instanceof Calendar)) {
            return retDtvDate;
        }
        Calendar tmpCalendar = (Calendar) tmp;

        int zoneMinute = timeGetDtvTimeZone();
        int zoneSecond = 60 * zoneMinute;

        retDtvDate = new DtvDate(tmpCalendar.get(Calendar.YEAR), tmpCalendar.get(Calendar.MONTH) + 1,
                tmpCalendar.get(Calendar.DAY_OF_MONTH), tmpCalendar.get(Calendar.HOUR_OF_DAY),
                tmpCalendar.get(Calendar.MINUTE), tmpCalendar.get(Calendar.SECOND));

        return retDtvDate;
    }

    public Calendar timeDtvDate2Calendar(DtvDate dtvDate) {
        // The zone is the service timezone in minutes times 60, plus the daylight value times
        // 3600. For example, 60 min and daylight 1 give 7200 s, so "GMT+02:00", and the fields are
        // set as wall time in that zone. set() leaves MILLISECOND from the current time taken by
        // getInstance.
        int daylightSecond = 3600 * timeGetDtvDaylight();
        int zoneMinute = timeGetDtvTimeZone();
        int zoneSecond = 60 * zoneMinute;
        Calendar ca = Calendar.getInstance(timeConvertTimeZone(zoneSecond + daylightSecond));
        ca.set(dtvDate.mYear, dtvDate.mMonth - 1, dtvDate.mDay, dtvDate.mHour, dtvDate.mMinute, dtvDate.mSecond);
        return ca;
    }

    /**
     * Ignores its argument and always returns 2000-01-01 00:00:00.
     */
    public DtvDate timeDate2DtvDate(Date myDate) {
        Log.e("HiDtvMediaPlayer", "timeDate2DtvDate() should not be used.");
        return new DtvDate(2000, 1, 1, 0, 0, 0);
    }

    public Date timeDtvDate2date(DtvDate dtvDate) {
        Log.e("HiDtvMediaPlayer", "timeDtvDate2date() should not be used.");
        // The fields are read as local time in the JVM default zone.
        Date retDate = new Date(dtvDate.mYear - 1900, dtvDate.mMonth - 1, dtvDate.mDay, dtvDate.mHour, dtvDate.mMinute,
                dtvDate.mSecond);
        Log.d("HiDtvMediaPlayer", "retDate = " + retDate.toString());
        return retDate;
    }
}
