/*
 * Tests the EPG front end through the shadowed media player. Event replies are built as flat
 * Object arrays that the front end decodes field by field into EPGEvent objects, and requests are
 * checked through their int arguments or parcels. setUp scripts a time zone of 60 minutes with no
 * daylight saving and a country code, so start times and the parental country come out fixed. It
 * also builds the analog channel with id 7 that every test uses. The event and list helpers keep
 * the record layout in one place.
 */
package com.huawei.dtv.epg;

import static com.huawei.dtv.DtvTestSupport.cmd;
import static com.huawei.dtv.DtvTestSupport.sent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.huawei.dtv.channel.AtvChannelNode;
import com.huawei.dtv.channel.LocalAnalogChannel;
import com.huawei.dtv.commandexecutor.CfgCommandExecutor;
import com.huawei.dtv.commandexecutor.EPGCommandExecutor;
import com.huawei.dtv.commandexecutor.TimeCommandExecutor;
import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.epg.EPG;
import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.epg.EPGEventFilter;
import com.selnelor.dtv.epg.EnRelevantType;
import com.selnelor.dtv.epg.IExtendedDescription;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalEPGTest {
    private static final Class<?> EPGC = EPGCommandExecutor.class;
    private final EPG mEpg = new LocalEPG();
    /**
     * Rebuilt in setUp before every test.
     */
    private Channel mChannel;

    @Before
    public void setUp() {
        ShadowHiDtvMediaPlayer.reset();
        // A zone of 60 becomes a one-hour raw offset on decoded start times, as checked in
        // presentEventCarriesEveryField.
        ShadowHiDtvMediaPlayer.answer(cmd(TimeCommandExecutor.class, "CMD_TMCTL_GET_TIME_ZONE"), 60);
        ShadowHiDtvMediaPlayer.answer(cmd(TimeCommandExecutor.class, "CMD_TMCTL_GET_DAYLIGHT_SAVING"), 0);
        // The config country code becomes each decoded event's parent country code.
        ShadowHiDtvMediaPlayer.answer(cmd(CfgCommandExecutor.class, "CMD_CFG_GET_STRING_VALUE"), "DEU");
        AtvChannelNode node = new AtvChannelNode();
        node.iId = 7;
        mChannel = new LocalAnalogChannel(node);
    }

    /** An event record: channel, event, start (y, m, d, h, min, s), duration, CA, rating, contents, name, status. */
    private static Object[] event(int eventId, String name) {
        // The name is padded with spaces and reads back trimmed. Start 20:15:00 plus 900 seconds
        // ends at 20:30; CA 1 marks the event scrambled, and the third content value, 3, is
        // content level 3.
        return new Object[] {7, eventId, 2026, 12, 18, 20, 15, 0, 900, 1, 12, 1, 2, 3, 4, " " + name + " ", 4};
    }

    /**
     * Puts the event count first, then appends every record's fields flat, matching a list reply
     * of count followed by records.
     */
    private static Object[] list(Object[]... events) {
        java.util.List<Object> all = new java.util.ArrayList<>();
        all.add(events.length);
        for (Object[] e : events) {
            all.addAll(List.of(e));
        }
        return all.toArray();
    }

    @Test
    public void eventLanguagesAndStartAreSent() {
        // Both codes go out as strings in order; a null second code is refused with -1.
        assertEquals(0, mEpg.setEventLang("deu", "eng"));
        Parcel sent = ShadowHiDtvMediaPlayer.lastRequest(cmd(EPGC, "CMD_EPG_SET_LANGUAGE_CODE")).data();
        assertEquals("deu", sent.readString());
        assertEquals("eng", sent.readString());
        assertEquals(-1, mEpg.setEventLang("deu", null));

        // Starting sends the channel id, and a null channel gives -1.
        assertEquals(0, mEpg.startEpg(mChannel));
        assertArrayEquals(new int[] {7}, sent(EPGC, "CMD_EPG_START"));
        assertEquals(-1, mEpg.startEpg(null));
    }

    @Test
    public void presentEventCarriesEveryField() {
        ShadowHiDtvMediaPlayer.answer(cmd(EPGC, "CMD_EPG_GET_PRESENT_EVENT"), event(501, "Tagesschau"));
        EPGEvent present = mEpg.getPresentEvent(mChannel);
        assertEquals(7, present.getChannelId());
        assertEquals(501, present.getEventId());
        assertEquals("Tagesschau", present.getEventName());
        assertEquals(900, present.getDuration());
        assertTrue(present.isScramble());
        assertEquals(12, present.getParentLockLevel());
        // The country comes from the config reply scripted in setUp, not from the event record.
        assertEquals("DEU", present.getParentCountryCode());
        assertEquals(3, present.getContentLevel3());
        assertEquals(4, present.getRunningStatus());
        Calendar start = present.getStartTimeCalendar();
        assertEquals(2026, start.get(Calendar.YEAR));
        // Month 12 in the record maps to Calendar.DECEMBER, which is 11, so the decoder takes one
        // off.
        assertEquals(Calendar.DECEMBER, start.get(Calendar.MONTH));
        assertEquals(20, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(60 * 60 * 1000, start.getTimeZone().getRawOffset());
        // The end is the start plus the duration: 20:15 plus 15 minutes is 20:30.
        assertEquals(30, present.getEndTimeCalendar().get(Calendar.MINUTE));
        // The request carries the channel id as its first int.
        assertEquals(7, sent(EPGC, "CMD_EPG_GET_PRESENT_EVENT")[0]);

        ShadowHiDtvMediaPlayer.answer(cmd(EPGC, "CMD_EPG_GET_FOLLOW_EVENT"), event(502, "Wetter"));
        assertEquals("Wetter", mEpg.getFollowEvent(mChannel).getEventName());
        // A failed follow-event read gives null.
        ShadowHiDtvMediaPlayer.fail(cmd(EPGC, "CMD_EPG_GET_FOLLOW_EVENT"), -1);
        assertNull(mEpg.getFollowEvent(mChannel));
    }

    @Test
    public void descriptionsCridsAndBookedStatusOfAnEvent() {
        ShadowHiDtvMediaPlayer.answer(cmd(EPGC, "CMD_EPG_GET_BY_EVENT_ID"), event(501, "Tagesschau"));
        EPGEvent event = mEpg.getEventById(mChannel, 501);
        // The lookup sends the channel id and event id twice: {7, 501, 7, 501}.
        assertArrayEquals(new int[] {7, 501, 7, 501}, sent(EPGC, "CMD_EPG_GET_BY_EVENT_ID"));
        // A negative event id gives null.
        assertNull(mEpg.getEventById(mChannel, -1));

        // Each description getter on the event issues its own request, so its reply is scripted
        // just before the call.
        ShadowHiDtvMediaPlayer.answer(cmd(EPGC, "CMD_EPG_GET_SHORT_DESC"), "News");
        assertEquals("News", event.getShortDescription());
        // The detail reply is a count of 2, then that many string pairs, then the detail text;
        // each pair becomes an entry keyed by its 1-based position, with the value first + ": " +
        // second.
        ShadowHiDtvMediaPlayer.answer(cmd(EPGC, "CMD_EPG_GET_DETAIL_DESC"), 2, "Host", "Anna", "Studio", "Hamburg", "The news");
        IExtendedDescription detail = event.getExtendedDescription();
        assertEquals("The news", detail.getDetailDescription());
        assertEquals(Map.of("1", "Host: Anna", "2", "Studio: Hamburg"), detail.getItemsContent());
        ShadowHiDtvMediaPlayer.answer(cmd(EPGC, "CMD_EPG_GET_CRID_PROGRAMME"), "crid://p/1");
        ShadowHiDtvMediaPlayer.answer(cmd(EPGC, "CMD_EPG_GET_CRID_SERIES"), "crid://s/1");
        assertEquals("crid://p/1", event.getCridProgramme());
        assertEquals("crid://s/1", event.getCridSeries());
        // The booked status lives on the event: false until it is set.
        assertFalse(event.isBooked());
        event.setBookedStatus(true);
        assertTrue(event.isBooked());
    }

    @Test
    public void eventsByFilterInUtcAndRelevantOnes() {
        EPGEventFilter filter = new EPGEventFilter();
        filter.setChannel(mChannel);
        Calendar from = Calendar.getInstance();
        from.set(2026, Calendar.DECEMBER, 18, 20, 0, 0);
        filter.setStartTimeCalendar(from);
        ShadowHiDtvMediaPlayer.answer(cmd(EPGC, "CMD_EPG_GET_EVENT_BY_TIME"), list(event(501, "A"), event(502, "B")));
        List<EPGEvent> events = mEpg.getEvents(filter, 0, 10);
        assertEquals(2, events.size());
        assertEquals("B", events.get(1).getEventName());
        int[] args = sent(EPGC, "CMD_EPG_GET_EVENT_BY_TIME");
        // The first seven ints are the channel id and the filter start's fields, with the month
        // 1-based (12 for DECEMBER).
        assertArrayEquals(new int[] {7, 2026, 12, 18, 20, 0, 0}, java.util.Arrays.copyOf(args, 7));
        // The requested count, 10, is the last argument.
        assertEquals(10, args[args.length - 1]);
        // A negative start index gives null.
        assertNull(mEpg.getEvents(filter, -1, 10));

        // The UTC reply uses a shorter record whose start 1000 and duration 3600 add up to an end
        // of 4600; with the zero fields the event is not scrambled.
        ShadowHiDtvMediaPlayer.answer(cmd(EPGC, "CMD_EPG_GET_UTC_EVENT_BY_TIME"), 1, 7, 503, 1000, 3600, 0, 0, 0, 0, 0, 0, "C", 1);
        EPGEvent utc = mEpg.getUtcEvents(filter, 0, 10).get(0);
        assertEquals(1000, utc.getUtcStartTime());
        assertEquals(4600, utc.getUtcEndTime());
        assertFalse(utc.isScramble());

        ShadowHiDtvMediaPlayer.answer(cmd(EPGC, "CMD_EPG_GET_RELEVANT_EVENT"), list(event(504, "D")));
        assertEquals("D", mEpg.getRelevantEvents(EnRelevantType.SERIES, 0, 5, mChannel, 501).get(0).getEventName());
        // SERIES is sent as 1, followed by the channel id, the event id 501, and then 0 and 5.
        assertArrayEquals(new int[] {1, 7, 501, 0, 5}, sent(EPGC, "CMD_EPG_GET_RELEVANT_EVENT"));
    }

    @Test
    public void eventsOfAChannelInATimeWindow() {
        Class<?> tm = TimeCommandExecutor.class;
        ShadowHiDtvMediaPlayer.answer(cmd(tm, "CMD_TMCTL_SECOND_TO_DATETIME"), 2026, 12, 18, 20, 0, 0, 0, 0);
        ShadowHiDtvMediaPlayer.answer(cmd(tm, "CMD_TMCTL_GET_DATE_TIME"), 2026, 12, 18, 19, 0, 0);
        ShadowHiDtvMediaPlayer.answer(cmd(EPGC, "CMD_EPG_GET_EVENT_BY_TIME"), list(event(501, "A")));
        // A window starting at second 1,000,000 and lasting 7200 seconds is converted at both
        // ends: 1,000,000 and 1,000,000 + 7,200 = 1,007,200.
        List<EPGEvent> events = mEpg.getEvents(mChannel, 1_000_000, 7200);
        assertEquals(1, events.size());
        List<Integer> converted = new java.util.ArrayList<>();
        // Collects, in order, the first argument of each seconds-to-datetime request.
        for (com.selnelor.stubs.RecordedRequest request : ShadowHiDtvMediaPlayer.requests()) {
            if (request.cmd == cmd(tm, "CMD_TMCTL_SECOND_TO_DATETIME")) {
                converted.add(request.args()[0]);
            }
        }
        assertEquals(List.of(1_000_000, 1_007_200), converted.subList(0, 2));
        // A zero-length window gives null.
        assertNull(mEpg.getEvents(mChannel, 1_000_000, 0));
    }
}
