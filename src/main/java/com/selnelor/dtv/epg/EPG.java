/*
 * Abstract electronic programme guide.
 */
package com.selnelor.dtv.epg;

import com.selnelor.dtv.channel.Channel;

import java.util.List;

public abstract class EPG {
    public abstract int setEventLang(String firstLang, String secondLang);

    public abstract int startEpg(Channel channel);

    /**
     * The two getEvents overloads differ. This one takes a channel with a start time and a
     * duration as ints; the next takes an EPGEventFilter with offset and number.
     */
    public abstract List<EPGEvent> getEvents(Channel channel, int startTime, int duration);

    public abstract List<EPGEvent> getEvents(EPGEventFilter filter, int offset, int number);

    /**
     * Takes the same filter, offset and number arguments as the filter overload of getEvents.
     */
    public abstract List<EPGEvent> getUtcEvents(EPGEventFilter filter, int offset, int number);

    public abstract EPGEvent getEventById(Channel channel, int eventID);

    public abstract List<EPGEvent> getRelevantEvents(EnRelevantType enType, int offset, int number, Channel channel, int eventID);

    /**
     * Both this method and getPresentEvent take the current channel and return one event rather
     * than a list.
     */
    public abstract EPGEvent getFollowEvent(Channel curChannel);

    public abstract EPGEvent getPresentEvent(Channel curChannel);
}
