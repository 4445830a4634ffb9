/*
 * Calls AVCommandExecutor directly against ShadowHiDtvMediaPlayer. Each test answers the AV
 * commands it reads, checks how the replies map to enums, components, rectangles and flags, and
 * checks the ints each setter sends. The play status test shows the timeshift request being
 * consulted only after the AV status reports STOP, and the audio description setters each read the
 * current attributes before writing all three.
 */
package com.huawei.dtv.commandexecutor;

import static com.huawei.dtv.DtvTestSupport.cmd;
import static com.huawei.dtv.DtvTestSupport.sent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Parcel;

import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.selnelor.dtv.play.EnPlayStatus;
import com.selnelor.dtv.play.EnStopType;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AVCommandExecutorTest {
    private static final Class<?> AV = AVCommandExecutor.class;
    private final AVCommandExecutor mAv = new AVCommandExecutor();

    @Before
    public void setUp() {
        ShadowHiDtvMediaPlayer.reset();
    }

    /** Two audio streams: pid, type, AD type, tag, two unused, track mode, unused, language, text. */
    private static Object[] audio() {
        // The reply starts with the stream count 2 and the index 1 of the current stream. Each
        // stream then has the ten values named above.
        return new Object[] {2, 1, 101, 0, 0, 5, 0, 0, 4, 0, "deu", "Deutsch", 102, 4, 3, 6, 0, 0, 2, 0, "eng", "English"};
    }

    @Test
    public void livePlayStartsStopsAndHoldsItsResources() {
        // The first resume opens the player. A second resume adds no request, so the open happens
        // once until the resource is released.
        assertEquals(0, mAv.avResumePlayResource(0));
        assertEquals(cmd(AV, "CMD_AV_OPEN"), ShadowHiDtvMediaPlayer.requests().get(0).cmd);
        assertEquals(0, mAv.avResumePlayResource(1));
        assertEquals(1, ShadowHiDtvMediaPlayer.requests().size());
        mAv.avPlayById(0, 7);
        // The start request carries the channel id 7 and 1.
        assertArrayEquals(new int[] {7, 1}, sent(AV, "CMD_AV_START"));
        mAv.avStopLivePlay(0, 2);
        assertArrayEquals(new int[] {2}, sent(AV, "CMD_AV_STOP_BY_TYPE"));
        mAv.avReleasePlayResource(0, 0);
        // Request 3 is the close, after the open, start and stop requests.
        assertEquals(cmd(AV, "CMD_AV_CLOSE"), ShadowHiDtvMediaPlayer.requests().get(3).cmd);

        // BLACK goes out as 1, a null mode is refused with -1, and an answered 1 maps back to
        // BLACK.
        mAv.avSetStopMode(0, EnStopType.BLACK);
        assertArrayEquals(new int[] {1}, sent(AV, "CMD_AV_SET_STOP_MODE"));
        assertEquals(-1, mAv.avSetStopMode(0, null));
        ShadowHiDtvMediaPlayer.answer(cmd(AV, "CMD_AV_GET_STOP_MODE"), 1);
        assertEquals(EnStopType.BLACK, mAv.avGetStopMode(0));
        // true is sent as 1 and false as 0.
        mAv.avFreezeVideo(0, true);
        assertArrayEquals(new int[] {1}, sent(AV, "CMD_AV_FREEZE_VIDEO"));
        mAv.avShowVideo(0, false);
        assertArrayEquals(new int[] {0}, sent(AV, "CMD_AV_SHOW_VIDEO"));
    }

    @Test
    public void playStatusFallsBackToTheTimeshiftState() {
        int status = cmd(AV, "CMD_AV_GET_AV_STATUS");
        int timeshift = cmd(AV, "CMD_PVR_TIMESHIFT_GET_INFO");
        // The status is answered by enum ordinal. LIVEPLAY is returned as it is, without asking
        // for timeshift info.
        ShadowHiDtvMediaPlayer.answer(status, EnPlayStatus.LIVEPLAY.ordinal());
        assertEquals(EnPlayStatus.LIVEPLAY, mAv.avGetPlayStatus(0));
        // When the status is STOP, the timeshift info decides the result: 1 gives TIMESHIFTPLAY, 2
        // gives PAUSE, and other values such as 9 leave STOP.
        ShadowHiDtvMediaPlayer.answer(status, EnPlayStatus.STOP.ordinal());
        ShadowHiDtvMediaPlayer.answer(timeshift, 1);
        assertEquals(EnPlayStatus.TIMESHIFTPLAY, mAv.avGetPlayStatus(0));
        ShadowHiDtvMediaPlayer.answer(timeshift, 2);
        assertEquals(EnPlayStatus.PAUSE, mAv.avGetPlayStatus(0));
        ShadowHiDtvMediaPlayer.answer(timeshift, 9);
        assertEquals(EnPlayStatus.STOP, mAv.avGetPlayStatus(0));
        // A failed status request gives IDLE.
        ShadowHiDtvMediaPlayer.fail(status, -1);
        assertEquals(EnPlayStatus.IDLE, mAv.avGetPlayStatus(0));
    }

    @Test
    public void audioStreamsAreListedChosenAndTheirLanguageAndTrackSet() {
        ShadowHiDtvMediaPlayer.answer(cmd(AV, "CMD_AV_GET_MUTI_AUDIO_INFO"), audio());
        List<AudioComponent> audios = mAv.avGetAudioList(0);
        assertEquals(2, audios.size());
        assertEquals("deu", audios.get(0).getLanguageCode());
        // Track mode 4 maps to STEREO and 2 to DOUBLE_RIGHT. For the second stream, type 4 maps to
        // AC3 and AD type 3 to the visually impaired commentary.
        assertEquals(EnAudioTrackMode.AUDIO_TRACK_STEREO, audios.get(0).getAudioTrackMode());
        assertEquals(EnAudioTrackMode.AUDIO_TRACK_DOUBLE_RIGHT, audios.get(1).getAudioTrackMode());
        assertEquals(EnStreamType.AC3, audios.get(1).getType());
        assertEquals(EnAudioType.HI_DESC_AUDIO_VISUAL_IMPAIRED_COMMENTARY, audios.get(1).getADType());
        AudioComponent current = mAv.avGetCurrentAudio(0);
        // The current stream is the one at index 1 of the list, so selecting it sends index 1. A
        // null component is refused with -1.
        assertEquals(102, current.getPID());
        assertEquals(0, mAv.avSelectAudio(0, current));
        assertArrayEquals(new int[] {1}, sent(AV, "CMD_AV_CHANGE_AUDIO_TRACK"));
        assertEquals(-1, mAv.avSelectAudio(0, null));

        mAv.avSetAudioLanguage("deu", "eng");
        Parcel lang = ShadowHiDtvMediaPlayer.lastRequest(cmd(AV, "CMD_AV_SET_AUDIO_LANGUAGE")).data();
        assertEquals("deu", lang.readString());
        assertEquals("eng", lang.readString());
        ShadowHiDtvMediaPlayer.answer(cmd(AV, "CMD_AV_GET_AUDIO_LANGUAGE"), "deu", "eng");
        assertEquals(List.of("deu", "eng"), mAv.avGetAudioLanguage());

        // DOUBLE_MONO is sent as 1, but it is an answer of 3 that reads back as DOUBLE_MONO. A
        // failed read gives AUDIO_TRACK_BUTT.
        mAv.avSetTrackMode(0, EnAudioTrackMode.AUDIO_TRACK_DOUBLE_MONO);
        assertArrayEquals(new int[] {1}, sent(AV, "CMD_AV_SET_AUDIO_TRACK_MODE"));
        ShadowHiDtvMediaPlayer.answer(cmd(AV, "CMD_AV_GET_AUDIO_TRACK_MODE"), 3);
        assertEquals(EnAudioTrackMode.AUDIO_TRACK_DOUBLE_MONO, mAv.avGetTrackMode(0));
        ShadowHiDtvMediaPlayer.fail(cmd(AV, "CMD_AV_GET_AUDIO_TRACK_MODE"), -1);
        assertEquals(EnAudioTrackMode.AUDIO_TRACK_BUTT, mAv.avGetTrackMode(0));
        // An audio type of 0 maps to HI_DESC_AUDIO_UNDEFINED.
        ShadowHiDtvMediaPlayer.answer(cmd(AV, "CMD_AV_GET_AUDIO_TYPE"), 0);
        assertEquals(EnAudioType.HI_DESC_AUDIO_UNDEFINED, mAv.avGetAudioType());
    }

    @Test
    public void videoWindowMuteVolumeAndVideoInfo() {
        // The Rect (left 100, top 50, right 1380, bottom 770) goes out as left, top, width 1380 -
        // 100 = 1280 and height 770 - 50 = 720. The getter adds the width and height back on.
        mAv.avSetWindowRect(0, new Rect(100, 50, 1380, 770));
        assertArrayEquals(new int[] {100, 50, 1280, 720}, sent(AV, "CMD_AV_SET_WINDOW_SIZE"));
        ShadowHiDtvMediaPlayer.answer(cmd(AV, "CMD_AV_GET_WINDOW_SIZE"), 100, 50, 1280, 720);
        assertEquals(new Rect(100, 50, 1380, 770), mAv.avGetWindowRect(0));
        // A failed window request gives null.
        ShadowHiDtvMediaPlayer.fail(cmd(AV, "CMD_AV_GET_WINDOW_SIZE"), -1);
        assertNull(mAv.avGetWindowRect(0));

        mAv.avSetMuteStatus(0, true);
        assertArrayEquals(new int[] {1}, sent(AV, "CMD_AV_SET_MUTE"));
        ShadowHiDtvMediaPlayer.answer(cmd(AV, "CMD_AV_GET_MUTE"), 1);
        assertTrue(mAv.avGetMuteStatus(0));
        // An answer of 2 reads as unsupported.
        ShadowHiDtvMediaPlayer.answer(cmd(AV, "CMD_AV_GET_VID_RESOLUTION_SUPPORTED"), 2);
        assertFalse(mAv.avGetSupportStatus(0));
        mAv.avSetVolume(20);
        ShadowHiDtvMediaPlayer.answer(cmd(AV, "CMD_AV_GET_VOLUME"), 20);
        assertEquals(20, mAv.avGetVolume());

        // FPS, width and height come from the first three values of one status reply.
        ShadowHiDtvMediaPlayer.answer(cmd(AV, "CMD_AV_GET_AV_STATUS"), 50, 1920, 1080);
        assertEquals(50, mAv.avGetFPS(0));
        assertEquals(1920, mAv.avGetVideoResolutionWidth(0));
        assertEquals(1080, mAv.avGetVideoResolutionHeight(0));
        // A status reply of 1 reads as playing, with Dolby stream type 1. A reply of 7 reads as
        // current channel 7.
        ShadowHiDtvMediaPlayer.answer(cmd(AV, "CMD_AV_GET_AV_STATUS"), 1);
        assertTrue(mAv.avGetPlaying(0));
        assertEquals(1, mAv.avGetDolbyInfoStreamType(0));
        ShadowHiDtvMediaPlayer.answer(cmd(AV, "CMD_AV_GET_AV_STATUS"), 7);
        assertEquals(7, mAv.avGetCurChannelID(0));
    }

    @Test
    public void audioDescriptionSettingsKeepTheOtherAttributes() {
        int attr = cmd(AV, "CMD_AV_GET_AD_ATTR");
        // The attributes come back as enable, port and balance: 1, 1, 12.
        ShadowHiDtvMediaPlayer.answer(attr, 1, 1, 12);
        assertTrue(mAv.avIsAdEnable(0));
        assertTrue(mAv.avIsAdToSomePort(0));
        assertEquals(12, mAv.avGetAdBalance(0));
        // Each setter reads the current attributes and sends all three with only its own value
        // changed. Because the answer stays 1, 1, 12, each change starts from those values and not
        // from the previous set.
        mAv.avSetAdEnable(0, false);
        assertArrayEquals(new int[] {0, 1, 12}, sent(AV, "CMD_AV_SET_AD_ATTR"));
        mAv.avSetAdBalance(0, 20);
        assertArrayEquals(new int[] {1, 1, 20}, sent(AV, "CMD_AV_SET_AD_ATTR"));
        mAv.avSetAdToSomePort(0, false);
        assertArrayEquals(new int[] {1, 0, 12}, sent(AV, "CMD_AV_SET_AD_ATTR"));
        // When the attribute read fails, a setter returns that error (-3) and the balance getter
        // returns -1.
        ShadowHiDtvMediaPlayer.fail(attr, -3);
        assertEquals(-3, mAv.avSetAdEnable(0, true));
        assertEquals(-1, mAv.avGetAdBalance(0));
    }
}
