/*
 * Deletes, renames and tags recorded files, reads their info and plays them back, checking each
 * call against the PVR, subtitle, config and program-manager commands it sends. The shadowed media
 * player records every request and returns prepared answers, and is cleared before each test. The
 * file info, manager and player are built directly on one file path. Some values are rescaled
 * between the player's seconds and the device's values, and the window rectangle goes out as
 * position plus size.
 */
package com.huawei.dtv.pvrfileplay;

import static com.huawei.dtv.DtvTestSupport.cmd;
import static com.huawei.dtv.DtvTestSupport.sent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Parcel;

import com.huawei.dtv.commandexecutor.CfgCommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;
import com.huawei.dtv.commandexecutor.SubtCommandExecutor;
import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnSubtComponentType;
import com.selnelor.dtv.network.service.EnSubtitleType;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.selnelor.dtv.play.EnTrickMode;
import com.selnelor.dtv.pvrfileplay.PVRFileInfo;
import com.selnelor.dtv.pvrfileplay.PVRFileManager;
import com.selnelor.dtv.pvrfileplay.PVRFilePlayer;
import com.selnelor.dtv.record.PVREncryption;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PvrFileTest {
    private static final Class<?> PVR = PVRCommandExecutor.class;
    private static final Class<?> SUBT = SubtCommandExecutor.class;
    private static final String FILE = "/mnt/usb/tatort.ts";

    @Before
    public void setUp() {
        ShadowHiDtvMediaPlayer.reset();
    }

    /** Two audio streams: pid, type, AD type, three unused, track mode, unused, language, text. */
    private static Object[] audio() {
        // The leading 2 and 1 come before the two ten-value stream records; with this answer the
        // player reports the second stream, PID 102, as current.
        return new Object[] {2, 1, 101, 0, 0, 0, 0, 0, 0, 0, "deu", "", 102, 0, 0, 0, 0, 0, 0, 0, "eng", ""};
    }

    @Test
    public void filesAreDeletedRenamedAndKeepUserData() {
        PVRFileManager files = new LocalPVRFileManager();
        files.delete(FILE);
        // Remove sends the path as a string, while rename writes both paths into the parcel in
        // old-then-new order.
        assertEquals(FILE, ShadowHiDtvMediaPlayer.lastRequest(cmd(PVR, "CMD_PVR_FILE_REMOVE")).str());
        files.rename(FILE, "/mnt/usb/krimi.ts");
        Parcel renamed = ShadowHiDtvMediaPlayer.lastRequest(cmd(PVR, "CMD_PVR_FILE_RENAME")).data();
        assertEquals(FILE, renamed.readString());
        assertEquals("/mnt/usb/krimi.ts", renamed.readString());
        files.setUserData(FILE, "watched");
        ShadowHiDtvMediaPlayer.answer(cmd(PVR, "CMD_PVR_FILE_GET_USER_DATA"), "watched");
        assertEquals("watched", files.getUserData(FILE));
        // A failed user-data query gives null, not an empty string.
        ShadowHiDtvMediaPlayer.fail(cmd(PVR, "CMD_PVR_FILE_GET_USER_DATA"), -1);
        assertNull(files.getUserData(FILE));
    }

    @Test
    public void fileInfoReportsSizeDurationResolutionRadioAndStreams() {
        PVRFileInfo info = new LocalPVRFileInfo(FILE);
        assertEquals(FILE, info.getFullPath());
        int getInfo = cmd(PVR, "CMD_PVR_PLAY_GET_INFO");
        // The same get-info command serves several fields, so each getter below gets its own
        // prepared answer. In this one the size is the long in fourth place and the next value
        // sets the radio flag: 2 reads as radio, 0 does not.
        ShadowHiDtvMediaPlayer.answer(getInfo, 0, 0, 0, 1_234_567L, 2);
        assertEquals(1_234_567L, info.getSize());
        assertTrue(info.isRadio());
        ShadowHiDtvMediaPlayer.answer(getInfo, 0, 0, 0, 1_234_567L, 0);
        assertFalse(info.isRadio());
        ShadowHiDtvMediaPlayer.answer(getInfo, 0, 0, 5_400_600);
        // The duration answer is divided by 1000 without dropping the fraction: 5,400,600 becomes
        // 5401, not 5400.
        assertEquals(5401, info.getDuration());
        ShadowHiDtvMediaPlayer.answer(getInfo, 0, 1920, 1080);
        assertEquals(1080, info.getVideoResolution().height);
        assertArrayEquals(new int[] {3}, sent(PVR, "CMD_PVR_PLAY_GET_INFO"));

        ShadowHiDtvMediaPlayer.answer(cmd(PVR, "CMD_PVR_PLAY_GET_MUTI_AUDIO_INFO"), audio());
        List<AudioComponent> audios = info.getAudioComponents();
        assertEquals(102, audios.get(1).getPID());
        assertEquals("eng", audios.get(1).getLanguageCode());
        // The device list holds one subtitle, yet two components come back: the one from the
        // device is at index 1, with language deu, HOH component type and SUBTITLE type.
        ShadowHiDtvMediaPlayer.answer(cmd(SUBT, "CMD_SUBT_GET_LIST"), 1, 0, 1, (int) 'd', (int) 'e', (int) 'u', 0, 7, 1);
        List<SubtitleComponent> subtitles = info.getSubtitleComponents();
        assertEquals(2, subtitles.size());
        assertEquals(1, subtitles.get(1).getPos());
        assertEquals("deu", subtitles.get(1).getLanguageCode());
        assertEquals(EnSubtComponentType.HOH, subtitles.get(1).getSubtComponentType());
        assertEquals(EnSubtitleType.SUBTITLE, subtitles.get(1).getSubtitleType());
    }

    @Test
    public void playbackStartsPausesTricksSeeksAndStops() {
        PVRFilePlayer player = new LocalPVRFilePlayer();
        assertEquals(0, player.open());
        assertEquals(0, player.start(FILE));
        assertEquals(FILE, ShadowHiDtvMediaPlayer.lastRequest(cmd(PVR, "CMD_PVR_PLAY_START")).str());
        assertEquals(FILE, player.getPVRFileInfo().getFullPath());
        // An encrypted start writes the path first and then the encryption type, 1 here, into the
        // same start command.
        assertEquals(0, player.start(FILE, new PVREncryption(1, "ab")));
        Parcel encrypted = ShadowHiDtvMediaPlayer.lastRequest(cmd(PVR, "CMD_PVR_PLAY_START")).data();
        encrypted.readString();
        assertEquals(1, encrypted.readInt());
        // A null path is refused with -1.
        assertEquals(-1, player.start(null));

        player.pause();
        player.resume();
        assertEquals(0, player.trickPlay(EnTrickMode.FAST_BACKWARD_4X));
        // FAST_BACKWARD_4X goes out as the trick code 7; reading back, the info answer's second
        // value 2 maps to FAST_FORWARD_4X.
        assertArrayEquals(new int[] {7}, sent(PVR, "CMD_PVR_PLAY_TRICK"));
        assertEquals(-1, player.trickPlay(null));
        ShadowHiDtvMediaPlayer.answer(cmd(PVR, "CMD_PVR_PLAY_GET_INFO"), 0, 2);
        assertEquals(EnTrickMode.FAST_FORWARD_4X, player.getCurrentTrickMode());
        // seekTo takes seconds and writes milliseconds as a long after a leading int: 90 becomes
        // 90,000. A negative position gives -1.
        assertEquals(0, player.seekTo(90));
        Parcel seek = ShadowHiDtvMediaPlayer.lastRequest(cmd(PVR, "CMD_PVR_PLAY_SEEK")).data();
        seek.readInt();
        assertEquals(90_000L, seek.readLong());
        assertEquals(-1, player.seekTo(-1));
        ShadowHiDtvMediaPlayer.answer(cmd(PVR, "CMD_PVR_PLAY_GET_PLAY_TIME"), 42_000);
        // The device play time is divided by 1000: 42,000 reads as 42 seconds.
        assertEquals(42, player.getCurrentPosition());
        assertEquals(0, player.stop());
        assertEquals(0, player.close());
    }

    @Test
    public void playbackAudioSubtitlesWindowTeletextAndChannel() {
        PVRFilePlayer player = new LocalPVRFilePlayer();
        ShadowHiDtvMediaPlayer.answer(cmd(PVR, "CMD_PVR_PLAY_GET_MUTI_AUDIO_INFO"), audio());
        AudioComponent second = player.getCurrentAudio();
        assertEquals(102, second.getPID());
        // Selecting an audio component sends its index in the stream list, 1 for the second
        // stream, not its PID.
        assertEquals(0, player.selectAudio(second));
        assertArrayEquals(new int[] {1}, sent(PVR, "CMD_PVR_PLAY_CHANGE_AUDIO_TRACK"));
        assertEquals(0, player.setAudioTrackMode(EnAudioTrackMode.AUDIO_TRACK_STEREO));
        // AUDIO_TRACK_BUTT is refused with -1; the track mode read back maps device value 4 to
        // AUDIO_TRACK_DOUBLE_LEFT.
        assertEquals(-1, player.setAudioTrackMode(EnAudioTrackMode.AUDIO_TRACK_BUTT));
        ShadowHiDtvMediaPlayer.answer(cmd(PVR, "CMD_PVR_PLAY_GET_AUDIO_TRACK_MODE"), 4);
        assertEquals(EnAudioTrackMode.AUDIO_TRACK_DOUBLE_LEFT, player.getAudioTrackMode());

        // Two device subtitles (deu and eng) here; the current one is at position 2 in the
        // component list.
        ShadowHiDtvMediaPlayer.answer(cmd(SUBT, "CMD_SUBT_GET_LIST"), 2, 1, 0, (int) 'd', (int) 'e', (int) 'u', 0, 7, 0, 3, (int) 'e', (int) 'n', (int) 'g', 0, 8, 0);
        SubtitleComponent current = player.getCurrentSubtitle();
        assertEquals(2, current.getPos());
        // Selecting a device subtitle sends CMD_SUBT_SWITCH, while selecting component 0 sends
        // CMD_SUBT_SET_MODE with 0 instead.
        assertEquals(0, player.selectSubtitle(current));
        assertArrayEquals(new int[] {1}, sent(SUBT, "CMD_SUBT_SWITCH"));
        assertEquals(0, player.selectSubtitle(player.getSubtitleComponents().get(0)));
        assertArrayEquals(new int[] {0}, sent(SUBT, "CMD_SUBT_SET_MODE"));
        player.showSubtitle(true);
        // Resume and pause map to set-mode 1 and 0; visibility is read back from the device mode,
        // with 1 meaning visible.
        player.resumeSubtitle();
        assertArrayEquals(new int[] {1}, sent(SUBT, "CMD_SUBT_SET_MODE"));
        player.pauseSubtitle();
        assertArrayEquals(new int[] {0}, sent(SUBT, "CMD_SUBT_SET_MODE"));
        ShadowHiDtvMediaPlayer.answer(cmd(SUBT, "CMD_SUBT_GET_MODE"), 1);
        assertTrue(player.isSubtitleVisible());

        assertEquals(0, player.setWindowRect(new Rect(100, 50, 1380, 770)));
        // The rectangle is sent as left, top, width, height: 1380 - 100 = 1280 and 770 - 50 = 720.
        // getWindowRect gives null here.
        assertArrayEquals(new int[] {100, 50, 1280, 720}, sent(PVR, "CMD_PVR_PLAY_SET_WINDOW_SIZE"));
        assertNull(player.getWindowRect());
        // The teletext control is created once and returned on every call.
        assertSame(player.getTeletextControl(), player.getTeletextControl());
        assertEquals(-1, player.setSurface(null));

        // The current channel id comes from the play info (7) and is looked up with the program
        // manager; a failed lookup gives null.
        ShadowHiDtvMediaPlayer.answer(cmd(PVR, "CMD_PVR_PLAY_GET_INFO"), 7);
        ShadowHiDtvMediaPlayer.answer(cmd(CfgCommandExecutor.class, "CMD_CFG_GET_LANG"), "eng");
        ShadowHiDtvMediaPlayer.fail(cmd(PMCommandExecutor.class, "CMD_PM_GET_CHANNEL_BY_ID"), -1);
        assertNull(player.getCurrentChannel());
        assertArrayEquals(new int[] {7}, sent(PMCommandExecutor.class, "CMD_PM_GET_CHANNEL_BY_ID"));
    }
}
