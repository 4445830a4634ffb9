package com.huawei.dtv.epg;

import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.epg.IExtendedDescription;
import com.huawei.dtv.HiDtvMediaPlayer;
import com.huawei.dtv.commandexecutor.EPGCommandExecutor;

import java.util.Calendar;
import java.util.Date;

/**
 * Event data set through setters. Descriptions and CRIDs are not stored here; they are fetched
 * from the executor on each call, using the channel and event IDs.
 */
public class LocalEPGEvent extends EPGEvent
{
    /**
     * channel ID
     */
    private int mChannelId = -1;

    /**
     * event ID
     */
    private int mEventId = -1;

    /**
     * if is free ca
     */
    private boolean mFreeCA = false;

    /**
     * parent lock level
     */
    private int mParentLockLevel = -1;

    /**
     * country code
     */
    private String mCountryCode = "";

    /**
     * start time
     */
    private Date mStartTime = new Date();

    /**
     * The end time
     */
    private Date mEndTime = new Date();

    /**
     * start calendar time
     */
    private Calendar mStartCalendar = null;

    /**
     * the end calendar time
     */
    private Calendar mEndCalendar = null;

    /**
     * duration
     */
    private int mDuration = -1;

    /**
     * event name
     */
    private String mEventName = "";

    /**
     * content level 1
     */
    private int mContentLevel1;

    /**
     * content level 2
     */
    private int mContentLevel2;

    /**
     * content level 3
     */
    private int mContentLevel3;

    /**
     * content level 4
     */
    private int mContentLevel4;

    /**
     * running status
     */
    private int mRunningStatus = 0;


    /**
     * the book status
     */
    private boolean isBook = false;
    /**
     * HiDtvMediaPlayer
     */
    private HiDtvMediaPlayer mHiDtvMediaPlayer = null;

    /**
     * UtcStartTime
     */
    private int mUtcStartTime = 0;

    /**
     * UtcEndTime
     */
    private int mUtcEndTime = 0;

    /**
     * EPGCommandExecutor
     */
    private EPGCommandExecutor mEPGCommandExecutor = null;

    /**
     * 
     * @param hiDtvMediaPlayer
     *            hiDtvMediaPlayer
     */
    public LocalEPGEvent(HiDtvMediaPlayer hiDtvMediaPlayer)
    {
        mHiDtvMediaPlayer = hiDtvMediaPlayer;
        // Each event gets its own executor instance for the on-demand lookups below.
        mEPGCommandExecutor = new EPGCommandExecutor();
    }

    /**
     * the channel ID
     * @return the channel ID
     */
    @Override
    public int getChannelId()
    {
        // The value is -1 until setChannelId is called.
        return mChannelId;
    }

    /**
     * 
     * @param channelID
     *            channelid
     */
    public void setChannelId(int channelID)
    {
        this.mChannelId = channelID;
    }

    /**
     * the event ID
     * @return the event ID
     */
    @Override
    public int getEventId()
    {
        return mEventId;
    }

    /**
     * setEventId
     * @param eventID
     *            event ID
     */
    public void setEventId(int eventID)
    {
        this.mEventId = eventID;
    }

    /**
     * the status
     * @return isSrambe
     */
    @Override
    public boolean isScramble()
    {
        // This is the inverse of the free-CA flag. With the default false, an event reports
        // scrambled until setFreeCA(true) is called.
        return !mFreeCA;
    }

    /**
     * 
     * @param freeCA
     *            whether the event is free of CA
     */
    public void setFreeCA(boolean freeCA)
    {
        // true means free of CA, so isScramble() then returns false.
        this.mFreeCA = freeCA;
    }

    /**
     * getParentLockLevel
     * @return the parent lock Level
     */
    @Override
    public int getParentLockLevel()
    {
        return mParentLockLevel;
    }

    /**
     * 
     * @param parentlock
     *            parentlock the parentlock
     */
    public void setParentLockLevel(int parentlock)
    {
        this.mParentLockLevel = parentlock;
    }

    /**
     * country code
     * @return the country code
     */
    @Override
    public String getParentCountryCode()
    {
        return mCountryCode;
    }

    /**
     * 
     * @param countryCode
     *            countryCode
     */
    public void setParentCountryCode(String countryCode)
    {
        this.mCountryCode = countryCode;
    }

    /**
     * getStartTime
     * @return return the start time
     */
    @Override
    public Date getStartTime()
    {
        // This returns the stored Date itself, so changing it changes this event's start time.
        return mStartTime;
    }

    /**
     * 
     * @param startTime
     *            start time
     */
    public void setStartTime(Date startTime)
    {
        // The value is not checked against the end time, duration or UTC times; each field is set
        // on its own.
        this.mStartTime = startTime;
    }

    /**
     * 
     * @return the end time
     */
    @Override
    public Date getEndTime()
    {
        return mEndTime;
    }

    /**
     * 
     * @param endTime
     *            end time
     * 
     */
    public void setEndTime(Date endTime)
    {
        this.mEndTime = endTime;
    }

    /**
     * 
     * @return Calendar
     */
    @Override
    public Calendar getStartTimeCalendar()
    {
        // Null until setStartTimeCalendar is called, unlike the Date fields, which start as the
        // creation time.
        return mStartCalendar;
    }

    /**
     * 
     * @param startCalendar
     *            Calendar
     * 
     */
    public void setStartTimeCalendar(Calendar startCalendar)
    {
        this.mStartCalendar = startCalendar;
    }

    /**
     * 
     * @return getEndCalendar
     */
    @Override
    public Calendar getEndTimeCalendar()
    {
        return mEndCalendar;
    }

    /**
     * 
     * @param endCalendar
     *            Calendar
     * 
     */
    public void setEndTimeCalendar(Calendar endCalendar)
    {
        this.mEndCalendar = endCalendar;
    }

    /**
     * get the duration
     * @return the duration
     */
    @Override
    public int getDuration()
    {
        // The value is -1 until set and is not derived from the start and end times.
        return mDuration;
    }

    /**
     * 
     * @param Duration
     *            the Duration
     */
    public void setDuration(int Duration)
    {
        this.mDuration = Duration;
    }

    /**
     * get the Event Name
     * @return the EventName
     */
    @Override
    public String getEventName()
    {
        return mEventName;
    }

    /**
     * 
     * @param tmpEventName
     *            the tmpEventName
     */
    public void setName(String tmpEventName)
    {
        this.mEventName = tmpEventName;
    }

    /**
     * get mContentLevel1
     * @return the mContentLevel
     */
    @Override
    public int getContentLevel1()
    {
        return mContentLevel1;
    }

    /**
     * setContentLevel1
     * @param cl1
     *            the mContentLevel1
     * 
     */
    public void setContentLevel1(int cl1)
    {
        this.mContentLevel1 = cl1;
    }

    /**
     * get mContentLevel2
     * @return mContentLevel2
     */
    @Override
    public int getContentLevel2()
    {
        return mContentLevel2;
    }

    /**
     * 
     * @param cl2
     *            the mContentLevel2
     */
    public void setContentLevel2(int cl2)
    {
        this.mContentLevel2 = cl2;
    }

    /**
     * setContentLevel3
     * @param cl3
     *            the level 3
     */
    public void setContentLevel3(int cl3)
    {
        this.mContentLevel3 = cl3;
    }

    /**
     * get the level 3
     * @return level 3
     */
    @Override
    public int getContentLevel3()
    {
        return mContentLevel3;
    }

    /**
     * set Content Level 4
     * @param cl4
     *            Content Level4
     * 
     */
    public void setContentLevel4(int cl4)
    {
        this.mContentLevel4 = cl4;
    }

    /**
     * get the Content Level4
     * @return the Content Level 4
     */
    @Override
    public int getContentLevel4()
    {
        return mContentLevel4;
    }

    /**
     * set RunningStatus
     * @param runningStatus
     *            runningStatus
     */
    public void setRunningStatus(int runningStatus)
    {
        mRunningStatus = runningStatus;

    }

    /**
     * get the Running Status
     * @return Running Status
     */
    @Override
    public int getRunningStatus()
    {
        return mRunningStatus;
    }

    /**
     * get the Short Description
     * @return the short description
     */
    @Override
    public String getShortDescription()
    {
        // Set the channel and event IDs before calling this. Otherwise the lookup uses the default
        // -1 for both.
        return mEPGCommandExecutor
                .epgGetShortDescription(mChannelId, mEventId);
    }

    /**
     * get Extended Description
     * @return Extended Description
     */
    @Override
    public IExtendedDescription getExtendedDescription()
    {
        return mEPGCommandExecutor.epgGetDetailDescription(mChannelId, mEventId);
    }

    /**
     * get is Booked
     * @return boolean
     */
    @Override
    public boolean isBooked()
    {
        return isBook;
    }

    /**
     * set Booked Status
     * @param isBook
     *            the status of isBook
     * 
     */
    @Override
    public void setBookedStatus(boolean isBook)
    {
        // Only the local flag changes here; nothing is sent to the executor.
        this.isBook = isBook;
    }

    /**
     * get the CRID Programme
     * @return the CRID Programme
     */
    @Override
    public String getCridProgramme()
    {
        return mEPGCommandExecutor.epgGetCridProgramme(mChannelId, mEventId);
    }

    /**
     * get the CRID Series
     * @return the CRID Series
     */
    @Override
    public String getCridSeries()
    {
        return mEPGCommandExecutor.epgGetCridSeries(mChannelId, mEventId);
    }

    /**
     * set UtcStartTime
     * @param utcStartTime
     *            UtcStartTime
     * 
     */
    public void setUtcStartTime(int utcStartTime)
    {
        // The UTC seconds default to 0 and are separate from the Date and Calendar start fields,
        // with nothing keeping them in sync.
        this.mUtcStartTime = utcStartTime;
    }

    /**
     * get the UtcStartTime
     * @return utcStartTime the UtcStartTime
     */
    @Override
    public int getUtcStartTime()
    {
        return mUtcStartTime;
    }

    /**
     * set UtcEndTime
     * @param utcEndTime
     *            utcEndTime
     */
    public void setUtcEndTime(int utcEndTime)
    {
        this.mUtcEndTime = utcEndTime;
    }

    /**
     * the UtcEndTime
     * @return the utcEndTime
     */
    @Override
    public int getUtcEndTime()
    {
        return mUtcEndTime;
    }
}
