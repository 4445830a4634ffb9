/*
 * Abstract event of the programme guide.
 */
package com.selnelor.dtv.epg;

import java.util.Calendar;
import java.util.Date;

public abstract class EPGEvent {
    public abstract int getChannelId();

    public abstract int getEventId();

    public abstract boolean isScramble();

    public abstract int getParentLockLevel();

    public abstract String getParentCountryCode();

    /**
     * The start and end times are exposed three ways: as Date here, as Calendar below, and as ints
     * through getUtcStartTime and getUtcEndTime.
     */
    public abstract Date getStartTime();

    public abstract Date getEndTime();

    public abstract Calendar getStartTimeCalendar();

    public abstract Calendar getEndTimeCalendar();

    public abstract int getDuration();

    public abstract String getEventName();

    /**
     * The four content levels are separate int getters, numbered 1 to 4.
     */
    public abstract int getContentLevel1();

    public abstract int getContentLevel2();

    public abstract int getContentLevel3();

    public abstract int getContentLevel4();

    public abstract int getRunningStatus();

    public abstract String getShortDescription();

    /**
     * Returns the IExtendedDescription interface, which gives the detail text and a
     * String-to-String map of items.
     */
    public abstract IExtendedDescription getExtendedDescription();

    public abstract boolean isBooked();

    /**
     * Pairs with isBooked. Unlike most setters in this library, it returns nothing.
     */
    public abstract void setBookedStatus(boolean isBook);

    public abstract String getCridProgramme();

    public abstract String getCridSeries();

    public abstract int getUtcStartTime();

    public abstract int getUtcEndTime();
}
