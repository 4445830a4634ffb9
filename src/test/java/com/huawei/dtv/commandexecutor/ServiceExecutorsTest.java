/*
 * Drives the Ginga, OTA, parental-control, teletext, subtitle and common executors through the
 * shadowed media player, checking both what each method sends and how it decodes scripted replies.
 * Each test scripts replies with answer, answerWithoutStatus or fail before the call that reads
 * them, then inspects recorded requests through sent, lastRequest or the last helper. The shadow's
 * static state is reset before every test, so scripted replies and recorded requests from one test
 * do not carry into the next.
 */
package com.huawei.dtv.commandexecutor;

import static com.huawei.dtv.DtvTestSupport.cmd;
import static com.huawei.dtv.DtvTestSupport.sent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.os.Parcel;
import android.view.Surface;

import com.huawei.dtv.channel.AtvChannelNode;
import com.huawei.dtv.channel.LocalAnalogChannel;
import com.huawei.dtv.pc.LocalChannelRate;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.pc.ParentalControlManager.EnCaenType;
import com.selnelor.dtv.pc.ParentalControlManager.EnCafrType;
import com.selnelor.dtv.pc.ParentalControlManager.EnMpaaType;
import com.selnelor.dtv.pc.ParentalControlManager.EnParentalContent;
import com.selnelor.dtv.pc.ParentalControlManager.EnRrtRegion;
import com.selnelor.dtv.pc.ParentalControlManager.EnSchemeType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvAllType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvLType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvSType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvVType;
import com.selnelor.dtv.play.EnCMDCode;
import com.selnelor.dtv.play.EnTTXRegion;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceExecutorsTest {
    private static final Class<?> PC = PCCommandExecutor.class;
    private static final Class<?> TTX = TtxCommandExecutor.class;
    private static final Class<?> SUBT = SubtCommandExecutor.class;
    private static final Class<?> COMM = CommonCommandExecutor.class;

    @Before
    public void setUp() {
        ShadowHiDtvMediaPlayer.reset();
    }

    @Test
    public void gingaAppsKeysAndSurface() {
        // Init returns 0 even though no reply has been scripted.
        GingaCommandExecutor ginga = new GingaCommandExecutor();
        assertEquals(0, ginga.gingaInit());
        ginga.gingaActive();
        // The app list reply is a count followed by that many names.
        ShadowHiDtvMediaPlayer.answer(cmd(GingaCommandExecutor.class, "CMD_GINGA_GET_APP_LIST"), 2, "EPG", "Weather");
        assertEquals(List.of("EPG", "Weather"), ginga.gingaGetAppList());
        ginga.startGingaApp("Weather");
        // The app name goes out as the request's string, not as ints.
        assertEquals("Weather", ShadowHiDtvMediaPlayer.lastRequest(cmd(GingaCommandExecutor.class, "CMD_GINGA_START_APP")).str());
        // Key 19 and the pressed flag go out as {19, 1}; with no reply scripted, dispatch reports
        // false.
        assertFalse(ginga.gingaDispatchKey(19, true));
        assertArrayEquals(new int[] {19, 1}, sent(GingaCommandExecutor.class, "CMD_GINGA_DISPATCH_KEY"));
        // A null surface does not set anything; it issues a separate clear command.
        ginga.gingaSetGraphicSurface(null);
        assertEquals(cmd(GingaCommandExecutor.class, "CMD_GINGA_CLEAR_GRAPHIC_SURFACE"), last());
        ginga.gingaDeActive();
        ginga.gingaDeinit();
        // On failure the app list is empty rather than null.
        ShadowHiDtvMediaPlayer.fail(cmd(GingaCommandExecutor.class, "CMD_GINGA_GET_APP_LIST"), -1);
        assertTrue(ginga.gingaGetAppList().isEmpty());
    }

    /**
     * Returns the command code of the most recent request of any command, so it assumes at least
     * one request has been recorded.
     */
    private static int last() {
        return ShadowHiDtvMediaPlayer.requests().get(ShadowHiDtvMediaPlayer.requests().size() - 1).cmd;
    }

    @Test
    public void otaMonitorAndDownload() {
        OTACommandExecutor ota = new OTACommandExecutor();
        // The five monitor parameters go out unchanged and in call order.
        ota.ssuStartOta(0x00015A, 1, 2, 3, 4);
        assertArrayEquals(new int[] {0x00015A, 1, 2, 3, 4}, sent(OTACommandExecutor.class, "CMD_SSU_START_OTA_MONITOR"));
        ota.ssuStartDownloadOtaFile("/cache/update.zip");
        assertEquals("/cache/update.zip", ShadowHiDtvMediaPlayer.lastRequest(cmd(OTACommandExecutor.class, "CMD_SSU_START_DOWNLOAD_OTA_FILE")).str());
        ota.ssuStopDownloadOtaFile();
        // Stopping the monitor comes after stopping the download, so it is the last request.
        ota.ssuStopOta();
        assertEquals(cmd(OTACommandExecutor.class, "CMD_SSU_STOP_OTA_MONITOR"), last());
    }

    @Test
    public void usTvSubRatingsAreSentAsServiceCodes() {
        PCCommandExecutor pc = new PCCommandExecutor();
        // Sub-ratings go out as service codes, not ordinals: USTV_MA becomes 6, sent after the
        // scheme ordinal and followed by 1 for enabled.
        pc.pcSetParentalRate(EnSchemeType.SCHEME_USTV_L, EnUstvLType.USTV_MA.ordinal(), true);
        assertArrayEquals(new int[] {EnSchemeType.SCHEME_USTV_L.ordinal(), 6, 1}, sent(PC, "CMD_PC_SET_RATE"));
        // In the FV scheme, index 1 becomes code 2 and false is sent as 0.
        pc.pcSetParentalRate(EnSchemeType.SCHEME_USTV_FV, 1, false);
        assertArrayEquals(new int[] {EnSchemeType.SCHEME_USTV_FV.ordinal(), 2, 0}, sent(PC, "CMD_PC_SET_RATE"));
        // A reply of 1 reads as true; in the D scheme, index 2 is sent as code 5.
        ShadowHiDtvMediaPlayer.answer(cmd(PC, "CMD_PC_GET_RATE"), 1);
        assertTrue(pc.pcGetParentalRate(EnSchemeType.SCHEME_USTV_D, 2));
        assertArrayEquals(new int[] {EnSchemeType.SCHEME_USTV_D.ordinal(), 5}, sent(PC, "CMD_PC_GET_RATE"));

        // Region US is sent as 1, then the two indexes unchanged, then 1 for true.
        pc.pcSetParentalRate(EnRrtRegion.RRT_REGION_US, 2, 3, true);
        assertArrayEquals(new int[] {1, 2, 3, 1}, sent(PC, "CMD_PC_SET_RATE_RRT"));
        ShadowHiDtvMediaPlayer.answer(cmd(PC, "CMD_PC_RRT_GET_DIMENSIONS_NUM"), 4);
        assertEquals(4, pc.pcGetRRTDimensionsNum(EnRrtRegion.RRT_REGION_US));
        ShadowHiDtvMediaPlayer.answer(cmd(PC, "CMD_PC_RRT_GET_DIMENSIONS_NAME"), "Violence");
        assertEquals("Violence", pc.pcGetRRTDimensionsName(EnRrtRegion.RRT_REGION_US, 1));
        pc.pcResetRRT();
        pc.pcSetParentLockAge(12);
        // The lock age comes back as the reply's single int.
        ShadowHiDtvMediaPlayer.answer(cmd(PC, "CMD_PC_GET_PARENT_LOCK_AGE"), 12);
        assertEquals(12, pc.pcGetParentLockAge());
    }

    @Test
    public void channelRatingIsDecodedIntoAChannelRate() {
        PCCommandExecutor pc = new PCCommandExecutor();
        // Wrapping a bare analog node with id 7 gives a channel for the rate request.
        AtvChannelNode node = new AtvChannelNode();
        node.iId = 7;
        // The reply carries no status: MPAA, US TV level, then the FV, L, S, V, D flags, CAEN, CAFR.
        ShadowHiDtvMediaPlayer.answerWithoutStatus(cmd(PC, "CMD_PC_GET_CHN_RATE"), EnMpaaType.MPAA_PG13.ordinal(),
                EnUstvAllType.USTV_14.ordinal(), 0, 1, 0, 1, 0, EnCaenType.CAEN_14.ordinal(), EnCafrType.CAFR_13.ordinal());
        // The US TV flags in the reply, FV 0, L 1, S 0, V 1 and D 0, pick which sub-ratings take
        // the overall USTV_14 level: L and V are set, so they become USTV_14, while S is clear and
        // stays USTV_NONE.
        LocalChannelRate rate = (LocalChannelRate) pc.pcGetChannelParental(new LocalAnalogChannel(node));
        assertEquals(EnMpaaType.MPAA_PG13, rate.mEnMpaa);
        assertEquals(EnCaenType.CAEN_14, rate.mEnCaen);
        assertEquals(EnCafrType.CAFR_13, rate.mEnCafr);
        assertEquals(EnUstvAllType.USTV_14, rate.mEnUstvAll);
        assertEquals(EnUstvLType.USTV_14, rate.mEnUstvL);
        assertEquals(EnUstvSType.USTV_NONE, rate.mEnUstvS);
        assertEquals(EnUstvVType.USTV_14, rate.mEnUstvV);
        // A null channel gives null.
        assertNull(pc.pcGetChannelParental(null));

        // Content value 6 decodes to PARENTAL_CONTENT_SEX_VIOL; value 9 is out of range and
        // becomes PARENTAL_CONTENT_BUTT.
        ShadowHiDtvMediaPlayer.answer(cmd(PC, "CMD_PC_GET_CONTENT"), 6);
        assertEquals(EnParentalContent.PARENTAL_CONTENT_SEX_VIOL, pc.pcGetChannelParentalContent(7));
        ShadowHiDtvMediaPlayer.answer(cmd(PC, "CMD_PC_GET_CONTENT"), 9);
        assertEquals(EnParentalContent.PARENTAL_CONTENT_BUTT, pc.pcGetChannelParentalContent(7));
        // A reply of 2, not only 1, reads as locked.
        ShadowHiDtvMediaPlayer.answer(cmd(PC, "CMD_PC_GET_PARENT_LOCK"), 2);
        assertTrue(pc.pcGetChannelParentalLockStatus(7));
        ShadowHiDtvMediaPlayer.answer(cmd(PC, "CMD_PC_GET_AGE"), 16);
        // The int overload returns the age from CMD_PC_GET_AGE, while the channel overload above
        // returns a rate object.
        assertEquals(16, pc.pcGetChannelParental(7));
    }

    @Test
    public void teletextShowRegionLanguageCommandsAndHbbtv() {
        TtxCommandExecutor ttx = new TtxCommandExecutor();
        // Showing and then hiding leaves CMD_TTX_HIDE as the last request.
        ttx.ttxShow(true);
        ttx.ttxShow(false);
        assertEquals(cmd(TTX, "CMD_TTX_HIDE"), last());
        ShadowHiDtvMediaPlayer.answer(cmd(TTX, "CMD_TTX_IS_SHOW"), 1);
        assertTrue(ttx.ttxIsVisible());
        // Nothing is scripted for availability here, and it comes back false.
        assertFalse(ttx.ttxIsAvailable());
        ShadowHiDtvMediaPlayer.answer(cmd(TTX, "CMD_TTX_GET_LANGUAGE"), "deu");
        // With the current-page query failing, the page number 100 comes from the language info
        // reply (1, 100, 0).
        ShadowHiDtvMediaPlayer.fail(cmd(TTX, "CMD_TTX_GET_CURRENT_PAGE"), -1);
        ShadowHiDtvMediaPlayer.answer(cmd(TTX, "CMD_TTX_GET_LANG_INFO"), 1, 100, 0);
        assertEquals(100, ttx.ttxGetCurrentTeletext().getPageNum());
        // CYRILLIC is sent as 3, and a reply of 2 reads back as TURKISH_GREEK.
        ttx.setTTXRegion(EnTTXRegion.TTX_REGION_CYRILLIC);
        assertArrayEquals(new int[] {3}, sent(TTX, "CMD_TTX_SET_REGION"));
        ShadowHiDtvMediaPlayer.answer(cmd(TTX, "CMD_TTX_GET_REGION"), 2);
        assertEquals(EnTTXRegion.TTX_REGION_TURKISH_GREEK, ttx.getTTXRegion());
        ttx.ttxSetLang("deu");
        assertEquals("deu", ttx.ttxGetLang());
        // NEXT_PAGE is sent as 11; a null command is refused with -1.
        ttx.ttxSetCommand(EnCMDCode.NEXT_PAGE);
        assertArrayEquals(new int[] {11}, sent(TTX, "CMD_TTX_SET_COMMAND"));
        assertEquals(-1, ttx.ttxSetCommand(null));
        ttx.ttxHbbtvAppShow(true);
        ShadowHiDtvMediaPlayer.answer(cmd(TTX, "CMD_TTX_HBBTV_APP_IS_AVAILABLE"), 1);
        assertTrue(ttx.ttxHbbtvAppIsAvailable());
        ttx.ttxShowSubtitle();
        assertEquals(cmd(TTX, "CMD_TTX_SHOW_SUBTITLE"), last());
        // Components come back null when nothing is scripted for them.
        assertNull(ttx.ttxGetComponents());
    }

    @Test
    public void subtitleLanguageHardOfHearingAndComponents() {
        SubtCommandExecutor subt = new SubtCommandExecutor();
        subt.subtSetLanguage("deu", "eng");
        // The latest CMD_SUBT_SET_LANG request starts with index 1 and then eng, so each language
        // goes out in its own request tagged with its index.
        Parcel second = ShadowHiDtvMediaPlayer.lastRequest(cmd(SUBT, "CMD_SUBT_SET_LANG")).data();
        assertEquals(1, second.readInt());
        assertEquals("eng", second.readString());
        ShadowHiDtvMediaPlayer.answer(cmd(SUBT, "CMD_SUBT_GET_LANG"), "deu", "eng");
        assertEquals(List.of("deu", "eng"), subt.subtGetLanguage());
        // Only the flag is sent, as 1; index 0 does not appear in the arguments.
        subt.subtSetHohStatus(0, true);
        assertArrayEquals(new int[] {1}, sent(SUBT, "CMD_SUBT_SET_HOH_PREFERRED"));
        ShadowHiDtvMediaPlayer.answer(cmd(SUBT, "CMD_SUBT_GET_HOH_PREFERRED"), 1);
        assertTrue(subt.subtGetHohStatus(0));
        // Setting hard-of-hearing availability is refused with -1.
        assertEquals(-1, subt.subtSetHohAvailable(0, true));
        // A count of 0 gives null, not an empty list, while the off item still reports position 0.
        ShadowHiDtvMediaPlayer.answer(cmd(SUBT, "CMD_SUBT_GET_LIST"), 0, 0);
        assertNull(subt.subtGetList());
        assertEquals(0, subt.subtGetOffItem().getPos());
    }

    @Test
    public void commonPreparationSystemNetworkTypesVersionAndDisplay() {
        CommonCommandExecutor common = new CommonCommandExecutor();
        common.commPrepareDTV();
        common.commUnPrepareDTV();
        common.commReleaseDTVMem();
        common.commResumeDTVMem();
        // The last of the four preparation calls leaves CMD_COMM_RESUME_DB as the final request.
        assertEquals(cmd(COMM, "CMD_COMM_RESUME_DB"), last());
        common.commSetDtvSystem(2);
        // The DTV system commands resolve on CommandExecutor rather than on CommonCommandExecutor.
        assertArrayEquals(new int[] {2}, sent(CommandExecutor.class, "CMD_COMM_SET_DTV_SYSTEM"));
        // A failed read of the system falls back to 0.
        ShadowHiDtvMediaPlayer.fail(cmd(CommandExecutor.class, "CMD_COMM_GET_DTV_SYSTEM"), -1);
        assertEquals(0, common.commGetDtvSystem());
        // The reply carries the network type's value, not its ordinal, and decodes back to DTMB.
        ShadowHiDtvMediaPlayer.answer(cmd(COMM, "CMD_COMM_GET_LAST_DTV_SOURCE_TYPE"), EnNetworkType.DTMB.getValue());
        assertEquals(EnNetworkType.DTMB, common.commGetLastDTVNetworkType());
        ShadowHiDtvMediaPlayer.answer(cmd(COMM, "CMD_COMM_GET_STACK_VERSION"), "3.2.1");
        assertEquals("3.2.1", common.commGetStackVersion());
        assertEquals(-1, common.commSetNetwork(1, 1));

        // A real Surface backed by a SurfaceTexture, so the shadow's stored reference can be
        // checked by identity.
        Surface surface = new Surface(new SurfaceTexture(1));
        // The surface and its size land in the shadow's static fields, and a null surface clears
        // the stored surface.
        common.commSetSurface(surface, 1280, 720);
        assertSame(surface, ShadowHiDtvMediaPlayer.videoSurface);
        assertEquals(720, ShadowHiDtvMediaPlayer.surfaceHeight);
        common.commSetSurface(null, 0, 0);
        assertNull(ShadowHiDtvMediaPlayer.videoSurface);
        // commsetDisplay and commClearDisplay set and clear the same shadow field that
        // commSetSurface uses.
        common.commsetDisplay(surface);
        assertSame(surface, ShadowHiDtvMediaPlayer.videoSurface);
        common.commClearDisplay(surface);
        assertNull(ShadowHiDtvMediaPlayer.videoSurface);
    }
}
