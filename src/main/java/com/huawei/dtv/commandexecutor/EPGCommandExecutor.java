/*
 * Wraps EPG queries to the DTV service through Parcel transactions. Each public method writes the
 * interface token, a command code and its arguments into a request, then calls the inherited
 * invokeex. It reads a leading status int from the reply, parses the rest only when that status is
 * 0, and recycles both parcels. Event records become LocalEPGEvent objects through epgInitEvent
 * (Calendar/Date start) or epgInitUtcEvent (integer UTC start). Every returned event is also
 * stamped with the parental-lock country code read through the owned CfgCommandExecutor, while
 * date conversion goes through the owned TimeCommandExecutor.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.epg.EPGEventFilter;
import com.selnelor.dtv.epg.EnRelevantType;
import com.selnelor.dtv.epg.IExtendedDescription;
import com.huawei.dtv.epg.LocalEPGEvent;
import com.huawei.dtv.epg.LocalExtendedDescription;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * EPG命令执行器
 *
 */
public class EPGCommandExecutor extends CommandExecutor {
    /**
     * Command codes written right after the interface token; each one selects a service operation,
     * so the values must match what the service expects.
     */
    private static final int CMD_EPG_GET_BY_EVENT_ID = 1027;
    private static final int CMD_EPG_GET_CRID_PROGRAMME = 1036;
    private static final int CMD_EPG_GET_CRID_SERIES = 1037;
    private static final int CMD_EPG_GET_DETAIL_DESC = 1030;
    private static final int CMD_EPG_GET_EVENT_BY_TIME = 1028;
    private static final int CMD_EPG_GET_EVENT_NUM_BY_TIME = 1034;
    private static final int CMD_EPG_GET_EXTENSION_DESC = 1038;
    private static final int CMD_EPG_GET_FOLLOW_EVENT = 1026;
    private static final int CMD_EPG_GET_LANGUAGE_CODE = 1032;
    private static final int CMD_EPG_GET_PARENT_RATE = 1033;
    private static final int CMD_EPG_GET_PRESENT_EVENT = 1025;
    private static final int CMD_EPG_GET_RELEVANT_EVENT = 1035;
    private static final int CMD_EPG_GET_SHORT_DESC = 1029;
    private static final int CMD_EPG_GET_UTC_EVENT_BY_TIME = 1039;
    private static final int CMD_EPG_SET_LANGUAGE_CODE = 1031;
    private static final int CMD_EPG_START = 66561;

    /**
     * Placeholder sent as the event ID for present and following lookups, and as the channel ID
     * when a filter carries no channel.
     */
    private static final int INVALID_ID = -1;
    /**
     * 按事件ID获取事件
     */
    private static final int TAG_EPG_GET_BY_EVENT_ID = 0;

    /**
     * 获取后一个事件
     */
    private static final int TAG_EPG_GET_FOLLOW_EVENT = 1;
    /**
     * 获取现在事件
     */
    private static final int TAG_EPG_GET_PRESENT_EVENT = 2;

    /**
     * Reads the au8CountryCode setting (default "CHN") that is stamped on every event this class
     * returns.
     */
    private CfgCommandExecutor mCfgCommandExecutor = null;

    /**
     * Converts between the service's six-int date layout and Calendar, Date and second counts.
     */
    private TimeCommandExecutor mTimeCommandExecutor = null;

    /**
     * Creates the helper executors used by the event lookups and parsers; nothing in this class
     * reassigns them afterwards.
     */
    public EPGCommandExecutor() {
        mCfgCommandExecutor = new CfgCommandExecutor();
        mTimeCommandExecutor = new TimeCommandExecutor();
    }

    /**
     * 开启EPG，传入Channel ID
     */
    public int epgStart(int iChannelID) {
        Log.d("HiDtvMediaPlayer", "startEpg(" + iChannelID + ")");
        // Returns whatever the inherited excuteCommand returns for the start command, with the
        // channel ID as its argument.
        return excuteCommand(CMD_EPG_START, iChannelID);
    }

    /**
     * Sends two event language codes in priority order and returns the service status, where 0
     * means success; a non-zero status is only logged, not thrown.
     */
    public int epgSetLang(String firstEvtLang, String secondEvtLang) {
        Log.d("HiDtvMediaPlayer", "setEvtLang(" + firstEvtLang + " : " + secondEvtLang + ")");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_EPG_SET_LANGUAGE_CODE);
        request.writeString(firstEvtLang);
        request.writeString(secondEvtLang);

        Parcel reply = Parcel.obtain();
        invokeex(request, reply);

        int ret = reply.readInt();
        if (0 != ret) {
            Log.e("HiDtvMediaPlayer", "setEvtLang fail, ret = " + ret);
        }
        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * 获取当前正在播放的事件信息
     */
    public EPGEvent epgGetPresentEvent(Channel channel) {
        // A null channel returns null without any transaction.
        if (null == channel) {
            return null;
        }
        Log.d("HiDtvMediaPlayer", "epgGetPresentEvent(" + channel.getChannelID() + ")");
        return getEpgEvent(channel, TAG_EPG_GET_PRESENT_EVENT, INVALID_ID);
    }

    /**
     * 获取下一个事件信息
     */
    public EPGEvent epgGetFollowEvent(Channel channel) {
        if (null == channel) {
            return null;
        }
        Log.d("HiDtvMediaPlayer", "getFollowEvent(" + channel.getChannelID() + ")");
        return getEpgEvent(channel, TAG_EPG_GET_FOLLOW_EVENT, INVALID_ID);
    }

    /**
     * 获取EPG
     */
    public EPGEvent epgGetEpgByEventID(Channel channel, int iEventID) {
        // Passes the caller's event ID through; the channel must be non-null because getEpgEvent
        // reads its ID first.
        return getEpgEvent(channel, TAG_EPG_GET_BY_EVENT_ID, iEventID);
    }

    /**
     * Builds one request whose command depends on type. Returns a populated LocalEPGEvent only
     * when the reply status is 0, and null otherwise.
     */
    private EPGEvent getEpgEvent(Channel channel, int type, int iEventID) {
        int iChannelID = channel.getChannelID();
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        switch (type){
            case TAG_EPG_GET_BY_EVENT_ID:
                Log.d("HiDtvMediaPlayer", "GetEpgByEventID(" + iChannelID + "," +iEventID + ")");
                request.writeInt(CMD_EPG_GET_BY_EVENT_ID);
                request.writeInt(iChannelID);
                request.writeInt(iEventID);
                break;
            case TAG_EPG_GET_FOLLOW_EVENT:
                Log.d("HiDtvMediaPlayer", "getFollowEvent(" + iChannelID + ")");
                request.writeInt(CMD_EPG_GET_FOLLOW_EVENT);
                request.writeInt(iChannelID);
                break;

            case TAG_EPG_GET_PRESENT_EVENT:
                Log.d("HiDtvMediaPlayer", "epgGetPresentEvent(" + iChannelID + ")");
                request.writeInt(CMD_EPG_GET_PRESENT_EVENT);
                request.writeInt(iChannelID);
                break;

            default:
                break;
        }
        // Every request ends with the channel ID and event ID whatever the type; for a present
        // lookup on channel 5 the ints after the token are 1025, 5, 5, -1.
        request.writeInt(iChannelID);
        request.writeInt(iEventID);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();

        LocalEPGEvent epgEvent = null;

        // The event is parsed straight from the reply in the fixed order epgInitEvent reads, so
        // this must happen before reply.recycle().
        if (ret == 0){
            epgEvent = new LocalEPGEvent(mHiDtvMediaPlayer);
            epgInitEvent(epgEvent,reply);
        }

        request.recycle();
        reply.recycle();
        // The country code is fetched even when no event was built, but it is attached only to a
        // non-null event.
        String strCountry = mCfgCommandExecutor.cfgGetString("au8CountryCode", "CHN");// 把父母锁国家信息set进去
        Log.d("HiDtvMediaPlayer", "strCountry = " + strCountry);
        if (epgEvent != null) {
            epgEvent.setParentCountryCode(strCountry);
        }
        return epgEvent;
    }

    /**
     * Local-time variant: each record is parsed with epgInitEvent into Calendar and Date start and
     * end values.
     */
    public List<EPGEvent> epgGetEPGEvents(EPGEventFilter EPGEventFilter, int iEpgType, int iEpgCount) {
        Log.d("HiDtvMediaPlayer", "getEPGEvents(EPGEventFilter,"+ iEpgType + "," +iEpgCount + ")");
        return getEPGEvents(EPGEventFilter,iEpgType,iEpgCount, false);
    }

    /**
     * UTC variant: each record carries an integer UTC start and end instead of Calendar/Date
     * values.
     */
    public List<EPGEvent> epgGetUtcEPGEvents(EPGEventFilter EPGEventFilter, int iTagEpgType, int iEpgCount) {
        Log.d("HiDtvMediaPlayer", "getUtcEPGEvents(EPGEventFilter,"+ iTagEpgType + "," +iEpgCount + ")");
        return getEPGEvents(EPGEventFilter,iTagEpgType,iEpgCount, true);
    }

    /**
     * Request layout is command, channel ID (INVALID_ID when the filter has none), six start-date
     * ints, six end-date ints, type and count. Returns null on a non-zero status or a negative
     * count, an empty list for a count of 0, and otherwise retNum events parsed in order.
     * EPGEventFilter must be non-null because it is dereferenced without a check.
     */
    private List<EPGEvent> getEPGEvents(EPGEventFilter EPGEventFilter, int iTagEpgType, int iEpgCount, boolean isUtc) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        if (isUtc) {
            request.writeInt(CMD_EPG_GET_UTC_EVENT_BY_TIME);
        } else {
            request.writeInt(CMD_EPG_GET_EVENT_BY_TIME);
        }
        int iChannelId = INVALID_ID;
        Channel channel = EPGEventFilter.getChannel();
        if (channel != null) {
            iChannelId = channel.getChannelID();
        }
        Log.d("HiDtvMediaPlayer", "channelId = " + iChannelId);
        request.writeInt(iChannelId);
        setRequstDate(request, EPGEventFilter.getStartTimeCalendar(),
                EPGEventFilter.getStartTime());
        setRequstDate(request, EPGEventFilter.getEndTimeCalendar(),
                EPGEventFilter.getEndTime());
        request.writeInt(iTagEpgType);
        request.writeInt(iEpgCount);

        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        int retNum = 0;
        List<EPGEvent> list = null;

        if (ret == 0){
            retNum = reply.readInt();
            Log.d("HiDtvMediaPlayer", "retNum = " + retNum);
            // A negative count leaves list null and also keeps the later country-code loop from
            // running.
            if (retNum >= 0) {
                list = new ArrayList<EPGEvent>();
                for (int i = 0; i < retNum; ++i) {
                    LocalEPGEvent epgEvent = new LocalEPGEvent(mHiDtvMediaPlayer);
                    // Records sit back to back in the reply, so each parser must consume its whole
                    // record before the next one begins.
                    if (isUtc) {
                        epgInitUtcEvent(epgEvent, reply);
                    } else {
                        epgInitEvent(epgEvent, reply);
                    }
                    list.add(epgEvent);
                }
            }
        }

        request.recycle();
        reply.recycle();
        // Tagging can follow the recycle because it only touches the events already built.
        String strCountry = mCfgCommandExecutor.cfgGetString("au8CountryCode", "CHN");
        // 把父母锁国家信息set进去
        for (int i = 0; i < retNum; ++i) {
            if (list != null && list.get(i) instanceof LocalEPGEvent) {
                LocalEPGEvent localEPGEvent = (LocalEPGEvent)list.get(i);
                if (localEPGEvent != null) {
                    localEPGEvent.setParentCountryCode(strCountry);
                }
            }
        }
        return list;
    }

    /**
     * Always writes exactly six ints (year, month, day, hour, minute, second), so the service can
     * find the start and end blocks at fixed positions. The Calendar wins when both values are
     * set; when neither is set, six zeros are written.
     */
    private void setRequstDate(Parcel request, Calendar timeCalendar, Date timeDate) {
        TimeCommandExecutor.DtvDate date = null;
        if (timeCalendar != null) {
            timeCalendar.getTime();
            date = mTimeCommandExecutor.timeCalendar2DtvDate(timeCalendar);
        } else if (timeDate != null) {
            date = mTimeCommandExecutor.timeDate2DtvDate(timeDate);
        }
        if (date != null) {
            Log.d("HiDtvMediaPlayer", "date " + date.mYear + "-" +
                    date.mMonth + "-" + date.mDay + " " +
                    date.mHour + ":" + date.mMinute + ":" + date.mSecond);
            request.writeInt(date.mYear);
            request.writeInt(date.mMonth);
            request.writeInt(date.mDay);
            request.writeInt(date.mHour);
            request.writeInt(date.mMinute);
            request.writeInt(date.mSecond);
        } else {
            request.writeInt(0);
            request.writeInt(0);
            request.writeInt(0);
            request.writeInt(0);
            request.writeInt(0);
            request.writeInt(0);
        }
    }

    /**
     * Reads one local-time record in this fixed order: channel ID, event ID, six start-date ints,
     * duration in seconds, free-CA flag, parental lock level, four content levels, name string,
     * running status. Changing the order throws off every later read, including the records that
     * follow in a list reply.
     */
    private void epgInitEvent(LocalEPGEvent evt, Parcel reply){

        int channelId = reply.readInt();
        evt.setChannelId(channelId);

        int eventId = reply.readInt();
        evt.setEventId(eventId);

        // Java evaluates arguments left to right, so the six readInt calls fill year, month, day,
        // hour, minute and second in wire order.
        TimeCommandExecutor.DtvDate dtvdate_start = new TimeCommandExecutor.DtvDate(reply.readInt(), reply.readInt(),
                reply.readInt(), reply.readInt(), reply.readInt(), reply.readInt());
        Calendar calendar_start = mTimeCommandExecutor.timeDtvDate2Calendar(dtvdate_start);
        evt.setStartTimeCalendar(calendar_start);
        Log.d("HiDtvMediaPlayer", String.format(Locale.ROOT, "EPG = %d-%d-%d %d:%d:%d",
                dtvdate_start.mYear, dtvdate_start.mMonth, dtvdate_start.mDay,
                dtvdate_start.mHour, dtvdate_start.mMinute, dtvdate_start.mSecond));
        Date date_start = mTimeCommandExecutor.timeDtvDate2date(dtvdate_start);
        evt.setStartTime(date_start);

        int duration = reply.readInt();
        evt.setDuration(duration);

        int freeCA = reply.readInt();
        // A flag of 0 sets freeCA to true; any other value sets it to false.
        if (0 == freeCA) {
            evt.setFreeCA(true);
        } else {
            evt.setFreeCA(false);
        }

        int parentlocklevel = reply.readInt();
        evt.setParentLockLevel(parentlocklevel);

        int contentlevel_1 = reply.readInt();
        evt.setContentLevel1(contentlevel_1);

        int contentlevel_2 = reply.readInt();
        evt.setContentLevel2(contentlevel_2);

        int contentlevel_3 = reply.readInt();
        evt.setContentLevel3(contentlevel_3);

        int contentlevel_4 = reply.readInt();
        evt.setContentLevel4(contentlevel_4);

        String name = reply.readString();
        // A null name leaves the event's name unset; otherwise leading and trailing whitespace is
        // trimmed.
        if (null != name) {
            evt.setName(name.trim());
        }

        int runningStatus = reply.readInt();
        evt.setRunningStatus(runningStatus);

        Log.d("HiDtvMediaPlayer", "EPG = " + name);

        // The end time is derived, not read. The start Calendar is cloned so that adding the
        // duration leaves the start unchanged; for example, a start of 20:00:00 with duration 5400
        // gives 21:30:00.
        Object calendar_end = calendar_start.clone();
        if (calendar_end instanceof Calendar) {
            Calendar endTimeCalendar = (Calendar)calendar_end;
            endTimeCalendar.add(Calendar.SECOND, duration);
            evt.setEndTimeCalendar(endTimeCalendar);
        }
        // The Date end takes a separate route: the start is converted to seconds, the duration is
        // added, and the sum is converted back to a Date.
        int second = mTimeCommandExecutor.timeDateToSecond(date_start, false) + duration;
        Date endTimeDate = mTimeCommandExecutor.timeSecondToDate(second, true);
        evt.setEndTime(endTimeDate);
    }

    /**
     * Reads a UTC record in the same order as epgInitEvent, except that the six start-date ints
     * are replaced by one UTC start int.
     */
    private void epgInitUtcEvent(LocalEPGEvent evt, Parcel reply){

        int channelId = reply.readInt();
        evt.setChannelId(channelId);

        int eventId = reply.readInt();
        evt.setEventId(eventId);

        int utcStartTime = reply.readInt();
        evt.setUtcStartTime(utcStartTime);

        int duration = reply.readInt();
        evt.setDuration(duration);

        int freeCA = reply.readInt();
        if (0 == freeCA) {
            evt.setFreeCA(true);
        } else {
            evt.setFreeCA(false);
        }

        int parentlocklevel = reply.readInt();
        evt.setParentLockLevel(parentlocklevel);

        int contentlevel_1 = reply.readInt();
        evt.setContentLevel1(contentlevel_1);

        int contentlevel_2 = reply.readInt();
        evt.setContentLevel2(contentlevel_2);

        int contentlevel_3 = reply.readInt();
        evt.setContentLevel3(contentlevel_3);

        int contentlevel_4 = reply.readInt();
        evt.setContentLevel4(contentlevel_4);

        String name = reply.readString();
        if (null != name) {
            evt.setName(name.trim());
        }

        int runningStatus = reply.readInt();
        evt.setRunningStatus(runningStatus);

        Log.d("HiDtvMediaPlayer", "EPG = " + name);

        // utc end time
        int utcEndTime = utcStartTime + duration;
        // The end is the start plus the duration in seconds; for example, start 1000 with duration
        // 600 gives 1600.
        evt.setUtcEndTime(utcEndTime);

    }
    /**
     * 获取短描述
     */
    public String epgGetShortDescription(int iChannelID, int iEventID) {
        // Returns the short description string when the status is 0, otherwise null.
        Log.d("HiDtvMediaPlayer", "GetShortDescription(" + iChannelID + "," +iEventID + ")");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_EPG_GET_SHORT_DESC);
        request.writeInt(iChannelID);
        request.writeInt(iEventID);
        Parcel reply = Parcel.obtain();
        String shortDesc = null;
        invokeex(request, reply);
        int ret = reply.readInt();
        if (ret == 0){
            shortDesc = reply.readString();
        }
        request.recycle();
        reply.recycle();
        return shortDesc;
    }

    /**
     * 获取扩展描述
     */
    public IExtendedDescription epgGetDetailDescription(int iChannelID, int iEventID) {
        // Returns null on a non-zero status; otherwise returns an object with the optional
        // numbered items plus the detail text.
        Log.d("HiDtvMediaPlayer", "GetDetailDescription(" + iChannelID + "," +iEventID + ")");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_EPG_GET_DETAIL_DESC);
        request.writeInt(iChannelID);
        request.writeInt(iEventID);
        Parcel reply = Parcel.obtain();
        LocalExtendedDescription localExtendedDescription = null;
        invokeex(request, reply);
        int ret = reply.readInt();
        if (ret == 0){
            localExtendedDescription = new LocalExtendedDescription();

            int itemNum = reply.readInt();
            Log.v("HiDtvMediaPlayer", "itemNum = " + itemNum);
            // Items are set only when the count is positive; the detail text is read afterwards in
            // either case, because it follows the items in the reply.
            if(itemNum > 0){
                // LinkedHashMap keeps insertion order, so keys "1", "2", … iterate in reply order.
                // For example, item "Genre" with content "Drama" at index 0 becomes key "1" with
                // value "Genre: Drama".
                HashMap<String,String> map = new LinkedHashMap<String,String>();
                for(int i=0; i<itemNum; ++i){
                    String item = reply.readString();
                    String ctn = reply.readString();
                    String valueTemp = item + ": " + ctn;

                    String keyTemp =  Integer.toString(i + 1);
                    Log.v("HiDtvMediaPlayer","map.put(key = " + keyTemp + ",value = " + valueTemp+")" );
                    map.put(keyTemp,valueTemp);
                }
                localExtendedDescription.setItemsContent(map);
            }
            String detailDescription = reply.readString();
            Log.d("HiDtvMediaPlayer", "detailDescription = " + detailDescription);
            localExtendedDescription.setDetailDescription(detailDescription);
        }
        request.recycle();
        reply.recycle();
        return localExtendedDescription;
    }

    public List<EPGEvent> epgGetEPGRelevantEvents(EnRelevantType type, int iStartPos,
                                                  int iCount, Channel DTVChannel, int iEventID) {
        // A null type or channel returns null with no transaction.
        if (null == type ||null == DTVChannel){
            return null;
        }
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_EPG_GET_RELEVANT_EVENT);
        // The enum's ordinal is sent, so reordering the EnRelevantType constants changes which
        // relation the service receives.
        request.writeInt(type.ordinal());//节目关系类型
        request.writeInt(DTVChannel.getChannelID());
        request.writeInt(iEventID);// 当前事件ID
        request.writeInt(iStartPos);
        request.writeInt(iCount);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        // Parsing must come before reply.recycle(); the helper reads the status int itself.
        List<EPGEvent> list = getEPGEventsFromReply(reply);
        request.recycle();
        reply.recycle();
        return list;
    }

    /**
     * Follows the same result rules as getEPGEvents: null on a non-zero status or negative count,
     * an empty list for 0, local-time records otherwise, each stamped with the country code. It
     * does not recycle the reply; the caller does.
     */
    private List<EPGEvent> getEPGEventsFromReply(Parcel reply) {
        int ret = reply.readInt();
        int retNum = 0;
        List<EPGEvent> list = null;

        if (ret == 0){
            retNum = reply.readInt();
            Log.d("HiDtvMediaPlayer", "retNum = " + retNum);
            if (retNum >= 0) {
                list = new ArrayList<EPGEvent>();
                for (int i = 0; i < retNum; ++i) {
                    LocalEPGEvent epgEvent = new LocalEPGEvent(
                            mHiDtvMediaPlayer);
                    epgInitEvent(epgEvent, reply);
                    list.add(epgEvent);
                }
            }
        }
        String strCountry = mCfgCommandExecutor.cfgGetString(
                "au8CountryCode", "CHN");
        // 把父母锁国家信息set进去
        for (int i = 0; i < retNum; ++i) {
            if (list != null && list.get(i) instanceof LocalEPGEvent) {
                LocalEPGEvent localEPGEvent = (LocalEPGEvent) list.get(i);
                if (localEPGEvent != null) {
                    localEPGEvent.setParentCountryCode(strCountry);
                }
            }
        }
        return list;
    }

    /**
     * Get crid programme.
     * @param iChannelID Channel ID.
     * @param iEventID Event ID.
     * @return Result.
     * */
    public String epgGetCridProgramme(int iChannelID, int iEventID) {
        // Returns the programme CRID string when the status is 0, otherwise null.
        Log.d("HiDtvMediaPlayer", "epgGetCridProgramme("+iChannelID+","+iEventID+")");
        // get program CRID
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_EPG_GET_CRID_PROGRAMME);
        request.writeInt(iChannelID);
        request.writeInt(iEventID);

        String cridProgramme = null;
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        if (ret == 0){
            cridProgramme = reply.readString();
        }
        request.recycle();
        reply.recycle();
        return cridProgramme;
    }

    /**
     * Get crid series.
     * @param iChannelID Channel ID.
     * @param iEventID Event ID.
     * @return Result.
     * */
    public String epgGetCridSeries(int iChannelID, int iEventID) {
        // Same exchange as epgGetCridProgramme, but with the series command; returns the series
        // CRID or null.
        Log.d("HiDtvMediaPlayer", "epgGetCridSeries("+iChannelID+","+iEventID+")");
        // get series CRID
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_EPG_GET_CRID_SERIES);
        request.writeInt(iChannelID);
        request.writeInt(iEventID);

        String cridSeries = null;
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        if (ret == 0){
            cridSeries = reply.readString();
        }
        request.recycle();
        reply.recycle();
        return cridSeries;
    }

}
