/*
 * Abstract DTV clock: time, calendar and time zone in seconds.
 */
package com.selnelor.dtv.network.si;

import java.util.Calendar;
import java.util.Date;

public abstract class TimeManager {
    public abstract Calendar getCalendarTime();

    public abstract Date getTime();

    public abstract int getTimeZone();
}
