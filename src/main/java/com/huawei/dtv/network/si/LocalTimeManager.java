package com.huawei.dtv.network.si;

import com.huawei.dtv.commandexecutor.TimeCommandExecutor;
import com.selnelor.dtv.network.si.TimeManager;

import java.util.Calendar;
import java.util.Date;

/**
 * The DTV clock over TimeCommandExecutor. The executor gives the time zone in minutes; this class
 * gives it in seconds.
 */
public class LocalTimeManager extends TimeManager {
    private final TimeCommandExecutor mTimeCommandExecutor = new TimeCommandExecutor();

    @Override
    public Calendar getCalendarTime() {
        return mTimeCommandExecutor.timeGetDtvCalendar();
    }

    @Override
    public Date getTime() {
        return mTimeCommandExecutor.timeGetDtvDate();
    }

    @Override
    public int getTimeZone() {
        return mTimeCommandExecutor.timeGetDtvTimeZone() * 60;
    }

    /** The date of a DTV time in seconds, or null when the service cannot convert it. */
    public Date secondToDate(int second) {
        return mTimeCommandExecutor.timeSecondToDate(second, false);
    }
}
