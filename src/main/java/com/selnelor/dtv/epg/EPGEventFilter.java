/*
 * Which events of the programme guide are asked for: a channel and a time window, given as dates
 * or as calendars.
 */
package com.selnelor.dtv.epg;

import com.selnelor.dtv.channel.Channel;

import java.util.Calendar;
import java.util.Date;

/**
 * Plain holder with no checks. Each setter stores the reference it is given, null included, and
 * each getter returns that same reference. A Date or Calendar the caller changes afterwards
 * therefore changes the filter too.
 */
public class EPGEventFilter {
    private Channel mChannel;
    private Date mStartTime;
    private Date mEndTime;
    /**
     * The Calendar bounds are separate fields from the Date bounds. Setting one form leaves the
     * other untouched, so the two can disagree.
     */
    private Calendar mStartTimeCalendar;
    private Calendar mEndTimeCalendar;

    public Channel getChannel() {
        return mChannel;
    }

    public void setChannel(Channel channel) {
        mChannel = channel;
    }

    public Date getStartTime() {
        return mStartTime;
    }

    public void setStartTime(Date startTime) {
        mStartTime = startTime;
    }

    public Date getEndTime() {
        return mEndTime;
    }

    public void setEndTime(Date endTime) {
        mEndTime = endTime;
    }

    public Calendar getStartTimeCalendar() {
        return mStartTimeCalendar;
    }

    public void setStartTimeCalendar(Calendar startTime) {
        mStartTimeCalendar = startTime;
    }

    public Calendar getEndTimeCalendar() {
        return mEndTimeCalendar;
    }

    public void setEndTimeCalendar(Calendar endTime) {
        mEndTimeCalendar = endTime;
    }
}
