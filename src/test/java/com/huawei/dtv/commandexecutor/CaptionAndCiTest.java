/*
 * Exercises the closed-caption, CI and CI Plus command executors against a shadowed media player.
 * Each test scripts a reply for a command with answer or fail, calls the executor, then checks
 * both the decoded result and what the executor sent. The shadow keeps scripted replies and
 * recorded requests in shared static state, so setUp resets it before every test and one test's
 * replies cannot leak into the next. Commands are resolved by executor class and constant name
 * through cmd, and sent gives the int arguments recorded for a command's request.
 */
package com.huawei.dtv.commandexecutor;

import static com.huawei.dtv.DtvTestSupport.cmd;
import static com.huawei.dtv.DtvTestSupport.sent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selnelor.dtv.ci.EnCICardStatus;
import com.selnelor.dtv.ci.EnCIMMIType;
import com.selnelor.dtv.network.service.ClosedCaptionComponent;
import com.selnelor.dtv.network.service.ClosedCaptionList;
import com.selnelor.dtv.network.service.EnCCAnalogSelector;
import com.selnelor.dtv.network.service.EnClosedCaptionType;
import com.selnelor.dtv.network.service.EnColor;
import com.selnelor.dtv.network.service.EnFontSize;
import com.selnelor.dtv.network.service.EnOpacity;
import com.selnelor.dtv.play.OpInfo;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptionAndCiTest {
    /**
     * cmd looks a command constant up by name on the class given here, so each command must be
     * paired with the executor that declares it.
     */
    private static final Class<?> CC = CCCommandExecutor.class;
    private static final Class<?> CI = CICommandExecutor.class;
    private static final Class<?> CIPLUS = CIPlusCommandExecutor.class;
    /**
     * JUnit builds a new instance of this class for each test method, so every test gets fresh
     * executors while the shadow's static state needs the explicit reset below.
     */
    private final CCCommandExecutor mCc = new CCCommandExecutor();
    private final CICommandExecutor mCi = new CICommandExecutor();
    private final CIPlusCommandExecutor mCiPlus = new CIPlusCommandExecutor();

    @Before
    public void setUp() {
        ShadowHiDtvMediaPlayer.reset();
    }

    @Test
    public void captionListsFollowTheCaptionTypesOfTheService() {
        // The value 1 | 4 sets two type bits; the executor returns one list per set bit, CC608
        // first and CCARIB second, as the asserts below show.
        ShadowHiDtvMediaPlayer.answer(cmd(CC, "CMD_CC_GET_CC_TYPE"), 1 | 4);
        List<ClosedCaptionList> lists = mCc.ccGetList();
        assertEquals(2, lists.size());
        assertEquals(EnClosedCaptionType.CC608, lists.get(0).getListType());
        // The CC608 list holds 9 components and the one at index 5 carries the code TEXT1.
        assertEquals(9, lists.get(0).getCCList().size());
        assertEquals("TEXT1", lists.get(0).getCCList().get(5).getLanguageCode());
        assertEquals(EnClosedCaptionType.CCARIB, lists.get(1).getListType());
        // A type value of 2 alone yields a single list of 7 components, and index 3 carries
        // Service3.
        ShadowHiDtvMediaPlayer.answer(cmd(CC, "CMD_CC_GET_CC_TYPE"), 2);
        List<ClosedCaptionComponent> services = mCc.ccGetList().get(0).getCCList();
        assertEquals(7, services.size());
        assertEquals("Service3", services.get(3).getLanguageCode());
        // With no type bit set the result is null, not an empty list.
        ShadowHiDtvMediaPlayer.answer(cmd(CC, "CMD_CC_GET_CC_TYPE"), 0);
        assertNull(mCc.ccGetList());
    }

    @Test
    public void captionsAreShownAndTheCurrentOneDecoded() {
        // The reply's two ints are the caption type, where 2 decodes to CC708, and the current
        // position, 3.
        ShadowHiDtvMediaPlayer.answer(cmd(CC, "CMD_CC_GET_CURRENT_CC"), 2, 3);
        ClosedCaptionComponent current = mCc.ccGetCurrentCC();
        assertEquals(EnClosedCaptionType.CC708, current.getDataType());
        assertEquals(3, current.getCurrentPosition());
        assertEquals(0, mCc.ccShow(true, current));
        // Showing sends 1 for on, followed by the type and position read back above, giving {1, 2,
        // 3}.
        assertArrayEquals(new int[] {1, 2, 3}, sent(CC, "CMD_CC_SHOW_CC"));
        assertEquals(-1, mCc.ccShow(true, null));
        // Hiding uses a different command, CMD_CC_SET_MODE with 0, rather than CMD_CC_SHOW_CC with
        // a 0 flag.
        mCc.ccShow(false);
        assertArrayEquals(new int[] {0}, sent(CC, "CMD_CC_SET_MODE"));
        // A type value of 3 has no caption type and decodes to CCBUTT instead of failing.
        ShadowHiDtvMediaPlayer.answer(cmd(CC, "CMD_CC_GET_CURRENT_CC"), 3, 1);
        assertEquals(EnClosedCaptionType.CCBUTT, mCc.ccGetCurrentCC().getDataType());
        // When the read fails the getter returns null.
        ShadowHiDtvMediaPlayer.fail(cmd(CC, "CMD_CC_GET_CURRENT_CC"), -1);
        assertNull(mCc.ccGetCurrentCC());
        assertEquals(0, mCc.ccGetOffItem(EnClosedCaptionType.CC608).getCurrentPosition());

        // Visibility and availability come back in the reply's first int.
        ShadowHiDtvMediaPlayer.fail(cmd(CC, "CMD_CC_IS_CC_VISIBLE"), 1);
        assertTrue(mCc.ccIsVisible());
        assertFalse(mCc.ccIsAvailable());
    }

    @Test
    public void captionStyleSettingsAreSentAndReadBackWithAFallback() {
        // The selector goes out as a single int; TEXT2 is sent as 5.
        mCc.ccSetAnalogSelector(EnCCAnalogSelector.TEXT2);
        assertArrayEquals(new int[] {5}, sent(CC, "CMD_CC_SET_ANALOG_SELECTOR"));
        mCc.ccSetFontColor(EnColor.YELLOW);
        assertArrayEquals(new int[] {6}, sent(CC, "CMD_CC_SET_FONT_COLOR"));
        // A null colour is refused with -1.
        assertEquals(-1, mCc.ccSetFontEdgeColor(null));
        ShadowHiDtvMediaPlayer.answer(cmd(CC, "CMD_CC_GET_FONT_SIZE"), 3);
        assertEquals(EnFontSize.LARGE, mCc.ccGetFontSize());
        // A reply of 9 matches no colour and falls back to DEFAULT instead of throwing.
        ShadowHiDtvMediaPlayer.answer(cmd(CC, "CMD_CC_GET_BG_COLOR"), 9);
        assertEquals(EnColor.DEFAULT, mCc.ccGetBgColor());
        // A failed read falls back to DEFAULT as well.
        ShadowHiDtvMediaPlayer.fail(cmd(CC, "CMD_CC_GET_FONT_OPACITY"), -1);
        assertEquals(EnOpacity.DEFAULT, mCc.ccGetFontOpacity());
    }

    @Test
    public void ciCardStatusAndMmiTypeFallBackOnFailure() {
        // Reply 2 maps to CARD_READY; on failure the getter returns CARD_UNKNOWN rather than null.
        ShadowHiDtvMediaPlayer.answer(cmd(CI, "CMD_CI_GET_CARD_STATUS"), 2);
        assertEquals(EnCICardStatus.CARD_READY, mCi.ciGetCardStatus());
        ShadowHiDtvMediaPlayer.fail(cmd(CI, "CMD_CI_GET_CARD_STATUS"), -1);
        assertEquals(EnCICardStatus.CARD_UNKNOWN, mCi.ciGetCardStatus());
        // MMI type 2 decodes to ENQ; on failure the getter falls back to NONE.
        ShadowHiDtvMediaPlayer.answer(cmd(CI, "CMD_CI_GET_CUR_MMI_TYPE"), 2);
        assertEquals(EnCIMMIType.ENQ, mCi.ciGetCurMMIType());
        ShadowHiDtvMediaPlayer.fail(cmd(CI, "CMD_CI_GET_CUR_MMI_TYPE"), -1);
        assertEquals(EnCIMMIType.NONE, mCi.ciGetCurMMIType());
    }

    @Test
    public void ciMenusAndAnswers() {
        mCi.ciEnterMainMenu();
        // The submenu index goes out as the only int argument.
        mCi.ciEnterSubMenu(2);
        assertArrayEquals(new int[] {2}, sent(CI, "CMD_CI_ENTER_SUB_MENU"));
        // The title reply is an int followed by the string, and only the string is returned.
        ShadowHiDtvMediaPlayer.answer(cmd(CI, "CMD_CI_GET_MENU_TITLE"), 9, "Main menu");
        assertEquals("Main menu", mCi.ciGetMenuTitle());
        // A reply holding just 0 and no string gives an empty subtitle, not null.
        ShadowHiDtvMediaPlayer.answer(cmd(CI, "CMD_CI_GET_MENU_SUBTITLE"), 0);
        assertEquals("", mCi.ciGetMenuSubTitle());
        ShadowHiDtvMediaPlayer.answer(cmd(CI, "CMD_CI_GET_MENU_CHOICE_NUM"), 3);
        assertEquals(3, mCi.ciGetMenuChoiceNum());
        ShadowHiDtvMediaPlayer.answer(cmd(CI, "CMD_CI_GET_MENU_CHOICE_INFO"), "Smartcard");
        assertEquals("Smartcard", mCi.ciGetMenuChoiceText(1));
        // All three enquiry replies are scripted up front because each getter issues its own
        // command.
        ShadowHiDtvMediaPlayer.answer(cmd(CI, "CMD_CI_GET_ENQ_CONTENT"), "PIN?");
        ShadowHiDtvMediaPlayer.answer(cmd(CI, "CMD_CI_GET_ENQ_LENGTH"), 4);
        ShadowHiDtvMediaPlayer.answer(cmd(CI, "CMD_CI_GET_ENQ_BLIND_MODE"), 1);
        assertEquals("PIN?", mCi.ciGetEnqContent());
        assertEquals(4, mCi.ciGetEnqLength());
        assertTrue(mCi.ciGetEnqBlindMode());
        // The answer travels as the request's string rather than as ints, so it is read back with
        // str().
        mCi.ciSetEnqAnswer("1234");
        assertEquals("1234", ShadowHiDtvMediaPlayer.lastRequest(cmd(CI, "CMD_CI_SET_ENQ_ANSWER")).str());
        // true is sent as 1.
        mCi.ciSetTsPassbyMode(true);
        assertArrayEquals(new int[] {1}, sent(CI, "CMD_CI_SET_PASS_MODE"));
        mCi.ciBackToPreMenu();
        mCi.ciCloseMenu();
        // After going back a level, closing the menu leaves CMD_CI_CLOSE_MAIN_MENU as the last
        // recorded request.
        assertEquals(cmd(CI, "CMD_CI_CLOSE_MAIN_MENU"), ShadowHiDtvMediaPlayer.requests().get(ShadowHiDtvMediaPlayer.requests().size() - 1).cmd);
    }

    @Test
    public void ciPlusOperatorProfilesAreListedEnteredAndDeleted() {
        ShadowHiDtvMediaPlayer.answer(cmd(CIPLUS, "CMD_CIPLUS_GET_OPINFO_NUM"), 2);
        assertEquals(2, mCiPlus.getCIPlusOpInfoNum());
        // The list reply is a count, then for each profile an int, its row id and its name: 2,
        // then (1, 11, Operator A) and (1, 12, Operator B).
        ShadowHiDtvMediaPlayer.answer(cmd(CIPLUS, "CMD_CIPLUS_GET_OPINFO_LIST"), 2, 1, 11, "Operator A", 1, 12, "Operator B");
        List<OpInfo> profiles = mCiPlus.getCIPlusOpInfoList(0, 20);
        assertEquals(2, profiles.size());
        assertEquals("Operator B", profiles.get(1).getProfileName());
        // A count argument of 21 yields an empty list, not null.
        assertTrue(mCiPlus.getCIPlusOpInfoList(0, 21).isEmpty());
        // Entering a profile goes by its row id, 12 for Operator B, not by its list position.
        assertEquals(0, mCiPlus.enterCIPlusOP(profiles.get(1).getRowId()));
        assertArrayEquals(new int[] {12}, sent(CIPLUS, "CMD_CIPLUS_ENTER_OP"));
        mCiPlus.exitCIPlusOP();
        // Deleting also goes by row id, here 11.
        assertEquals(0, mCiPlus.deleteCIPlusOPInfo(11));
        assertArrayEquals(new int[] {11}, sent(CIPLUS, "CMD_CIPLUS_DEL_OPINFO"));

        // The card status reply is a count followed by that many ints, so 2, 1, 0 becomes the list
        // [1, 0].
        ShadowHiDtvMediaPlayer.answer(cmd(CIPLUS, "CMD_CIPLUS_GET_CARD_STATUS"), 2, 1, 0);
        assertEquals(List.of(1, 0), mCiPlus.getCIPlusCardStatus());
        ShadowHiDtvMediaPlayer.answer(cmd(CIPLUS, "CMD_CIPLUS_GET_MENU_STR"), "CAM");
        assertEquals("CAM", mCiPlus.getCIPlusMenuStr(0));
        // true is sent as 1.
        mCiPlus.setAppRunningStatus(true);
        assertArrayEquals(new int[] {1}, sent(CIPLUS, "CMD_CIPLUS_SET_APP_RUNNING_STATUS"));
        ShadowHiDtvMediaPlayer.answer(cmd(CIPLUS, "CMD_CIPLUS_IS_UPGRADING"), 1);
        assertTrue(mCiPlus.isCIPlusUpgrading());
    }
}
