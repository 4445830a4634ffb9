/*
 * Passes EPG requests through to an EPGCommandExecutor that the constructor creates and every
 * method shares. Each call checks its arguments first: a null channel, a negative channel or event
 * ID, a negative offset or a non-positive count is rejected with -1 or null. The time-window
 * getEvents builds an EPGEventFilter from a start and duration in seconds. It then fetches events
 * in pages of ONETIME_OBTAINED_NUMBER, moving the filter start to the last event's end after each
 * full page. It stops on a null page, a short page or an event ending past the window.
 */
package com.huawei.dtv.epg;

import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.epg.EPG;
import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.epg.EPGEventFilter;
import com.selnelor.dtv.epg.EnRelevantType;
import com.huawei.dtv.commandexecutor.EPGCommandExecutor;
import com.huawei.dtv.network.si.LocalTimeManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LocalEPG extends EPG {

    private static final String TAG = "LocalEPG";

    /**
     * every time EPG obtained the EPG event number
     */
    private static final int ONETIME_OBTAINED_NUMBER = 1000;

    private EPGCommandExecutor mEPGCommandExecutor = null;

    public LocalEPG() {
        Log.d(TAG, "public LocalEPG(LocalDTV localDTV)");
        mEPGCommandExecutor = new EPGCommandExecutor();
    }

    @Override
    public int setEventLang(String arg1stLang, String arg2ndLang) {
        if ((arg1stLang == null) || (arg2ndLang == null)) {
            return -1;
        }
        return mEPGCommandExecutor.epgSetLang(arg1stLang, arg2ndLang);
    }

    @Override
    public int startEpg(Channel channel) {
        if (null == channel) {
            return -1;
        }
        if (channel.getChannelID() < 0) {
            return -1;
        }
        if (null == mEPGCommandExecutor) {
            return -1;
        }
        return mEPGCommandExecutor.epgStart(channel.getChannelID());
    }

    @Override
    public List<EPGEvent> getEvents(Channel channel, int startTime, int duration) {
        int index = 0;
        int offset = 0;
        Date startDate = null;
        Date endDate = null;

        if (null == channel) {
            Log.d(TAG, "getEPGEvents:one or more parameter is invalid.");
            return null;
        }
        if (channel.getChannelID() < 0) {
            Log.d(TAG, "getEPGEvents:one or more parameter is invalid.");
            return null;
        }
        if (startTime < 0) {
            Log.d(TAG, "getEPGEvents:one or more parameter is invalid.");
            return null;
        }
        if (duration <= 0) {
            Log.d(TAG, "getEPGEvents:one or more parameter is invalid.");
            return null;
        }

        Log.d(TAG, "getEPGEvents(ChannelID = " + channel.getChannelID() + ","
                + "startTime = " + startTime + "," + "duration = " + duration + ")");

        EPGEventFilter filter = new EPGEventFilter();
        filter.setChannel(channel);
        // from date
        startDate = new LocalTimeManager().secondToDate(startTime);
        Log.d(TAG, "startDate = " + startDate.toString());

        filter.setStartTime(startDate);
        Calendar startCalendar = new LocalTimeManager().getCalendarTime();
        // If getCalendarTime returns null, the filter gets only a start Date and endDate stays
        // null, so the end-time check below never fires and paging runs until a null or short
        // page.
        if (null != startCalendar) {
            startCalendar.setTime(startDate);
            filter.setStartTimeCalendar(startCalendar);

            // to date
            int endTime = startTime + duration;
            Log.d(TAG, "endTime = " + endTime);

            endDate = new LocalTimeManager().secondToDate(endTime);
            Log.d(TAG, "endDate = " + endDate.toString());

            filter.setEndTime(endDate);
            // set end calendar
            Object clone = startCalendar.clone();
            if (clone instanceof Calendar) {
                Calendar endCalendar = (Calendar) clone;
                endCalendar.setTime(endDate);
                filter.setEndTimeCalendar(endCalendar);
            }
        }
        List<EPGEvent> resultList = new ArrayList<EPGEvent>();
        List<EPGEvent> tmpList;
        EPGEvent tmpEvent;

        // Pass n asks for offset (n - 1) * 1000; the third pass, for example, asks for offset
        // 2000, even after the filter start has moved.
        while (true) {
            Log.d(TAG, "index  = " + index);
            index++;
            offset = (index - 1) * ONETIME_OBTAINED_NUMBER;
            Log.d(TAG, "offset = " + offset);
            tmpList = mEPGCommandExecutor.epgGetEPGEvents(filter, offset, ONETIME_OBTAINED_NUMBER);
            // A null page ends paging with whatever has been gathered so far.
            if (null == tmpList) {
                return resultList;
            }
            // add all events from tmpList to resultList
            resultList.addAll(tmpList);
            int count = tmpList.size();
            Log.d(TAG, "count = " + count);
            // A page with fewer than 1000 events means nothing more is left; an empty page also
            // ends here.
            if ((count >= 0) && (count < ONETIME_OBTAINED_NUMBER)) {
                Log.d(TAG, "(count >= 0) && (count < ONETIME_OBTAINED_NUMBER)");
                return resultList;
            }
            // Only a full page of 1000 events reaches this point, so count - 1 is the index of its
            // last event.
            tmpEvent = tmpList.get(count - 1);
            if (null == tmpEvent) {
                Log.d(TAG, "lastEvent is null");
                return resultList;
            }
            Date lastEndDate = tmpEvent.getEndTime();
            // Stop once the last event ends after the window's end; that page's events past the
            // window are still in the result.
            if ((lastEndDate != null) && (endDate != null)) {
                Log.d(TAG, "lastEndDate = " + lastEndDate.toString());
                if (lastEndDate.after(endDate)) {
                    Log.d(TAG, "lastEndDate.after(endDate)");
                    return resultList;
                }
            }

            // set start time of filter, it is the lastEvent end time
            if ((startCalendar != null) && (lastEndDate != null)) {
                Object clone = startCalendar.clone();
                if (clone instanceof Calendar) {
                    Calendar tmpEndCalendar = (Calendar) clone;
                    // set start calendar
                    filter.setStartTime(lastEndDate);
                    if (null != tmpEndCalendar) {
                        tmpEndCalendar.setTime(lastEndDate);
                        filter.setStartTimeCalendar(tmpEndCalendar);
                    }
                }
            }
        }
    }

    @Override
    public List<EPGEvent> getEvents(EPGEventFilter filter, int offset, int number) {

        // Fetches a single page with no looping: a null filter, a negative offset or a number
        // below 1 gives null; otherwise the executor's list is returned as it comes.
        if ((null == filter) || (offset < 0) || (number <= 0)) {
            return null;
        }

        return mEPGCommandExecutor.epgGetEPGEvents(filter, offset, number);
    }

    @Override
    public List<EPGEvent> getUtcEvents(EPGEventFilter filter, int offset, int number) {
        if ((null == filter) || (offset < 0) || (number <= 0)) {
            return null;
        }
        return mEPGCommandExecutor.epgGetUtcEPGEvents(filter, offset, number);
    }

    @Override
    public EPGEvent getEventById(Channel channel, int eventID) {
        if (null == channel) {
            Log.d(TAG, "getEpgEventByEventID:one or more parameter is invalid.");
            return null;
        }
        if (channel.getChannelID() < 0) {
            Log.d(TAG, "getEpgEventByEventID:one or more parameter is invalid.");
            return null;
        }
        if (eventID < 0) {
            Log.d(TAG, "getEpgEventByEventID:one or more parameter is invalid.");
            return null;
        }

        Log.d(TAG, "getEpgEventByEventID(ChannelID = " + channel.getChannelID() + ","
                + "eventID = " + eventID + ")");

        return mEPGCommandExecutor.epgGetEpgByEventID(channel, eventID);
    }

    @Override
    public List<EPGEvent> getRelevantEvents(EnRelevantType enType, int offset, int number,
            Channel channel,
            int eventID) {

        // enType is not checked and goes to the executor as it is.
        if ((null == channel) || (channel.getChannelID() < 0) || (eventID < 0) || (number <= 0)
                || (offset < 0)) {
            Log.d(TAG, "getRelevantEvents or more parameter is invalid.");
            return null;
        }

        Log.d(TAG, "getRelevantEvents(ChannelID = " + channel.getChannelID() + ","
                + "eventID = " + eventID + ")");

        return mEPGCommandExecutor.epgGetEPGRelevantEvents(enType, offset, number, channel, eventID);
    }

    @Override
    public EPGEvent getFollowEvent(Channel curChannel) {
        EPGEvent event = null;
        if ((null == curChannel) || (curChannel.getChannelID() < 0)) {
            Log.d(TAG, "getFollowingEPGEvent:channel parameter is invalid.");
        } else {
            Log.d(TAG, "getFollowingEPGEvent(ChannelID = " + curChannel.getChannelID() + ")");

            event = mEPGCommandExecutor.epgGetFollowEvent(curChannel);
        }

        return event;

    }

    @Override
    public EPGEvent getPresentEvent(Channel curChannel) {
        EPGEvent event = null;
        if ((null == curChannel) || (curChannel.getChannelID() < 0)) {
            Log.d(TAG, "getPresentEPGEvent:channel parameter is invalid.");
        } else {
            Log.d(TAG, "getPresentEPGEvent(ChannelID = " + curChannel.getChannelID() + ")");

            event = mEPGCommandExecutor.epgGetPresentEvent(curChannel);
        }

        return event;
    }

}
