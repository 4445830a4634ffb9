/*
 * Abstract booked task: a programme to play or record at a time.
 */
package com.selnelor.dtv.book;

import com.selnelor.dtv.network.EnNetworkType;

import java.util.Calendar;
import java.util.Date;

/**
 * Each property has an abstract getter and setter, and the cycle, type and signal type use enum
 * types; EnTaskCycle and EnTaskType both carry an UNKNOW constant valued -1.
 */
public abstract class BookTask {
    public abstract int getChannelId();

    public abstract EnTaskCycle getCycle();

    /**
     * Duration is a plain int, with no unit given.
     */
    public abstract int getDuration();

    public abstract int getEventId();

    public abstract int getId();

    public abstract String getName();

    /**
     * The start is exposed twice, as a Date here and as a Calendar through getStartDateCalendar
     * and setStartDateCalendar.
     */
    public abstract Date getStartDate();

    public abstract EnTaskType getType();

    public abstract boolean isEnable();

    public abstract void setId(int id);

    public abstract void setChannelId(int channelId);

    public abstract void setCycle(EnTaskCycle cycle);

    public abstract void setDuration(int duration);

    public abstract void setEnable(boolean enable);

    public abstract void setEventId(int eventId);

    /**
     * Its setter is adjustByEvent, not setAdjustByEvent.
     */
    public abstract boolean isAdjustByEvent();

    public abstract void adjustByEvent(boolean enable);

    public abstract void setName(String name);

    public abstract void setStartDate(Date startDate);

    public abstract Calendar getStartDateCalendar();

    public abstract void setStartDateCalendar(Calendar startCalendar);

    public abstract void setType(EnTaskType type);

    public abstract void setLcn(int lcn);

    public abstract int getLcn();

    public abstract void setProgName(String name);

    public abstract String getProgName();

    public abstract void setSignalType(EnNetworkType enNetworkType);

    public abstract EnNetworkType getSignalType();
}
