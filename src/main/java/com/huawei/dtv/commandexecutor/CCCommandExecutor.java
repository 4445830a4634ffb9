/*
 * Builds closed-caption track menus and forwards caption selection and display-style settings to a
 * DTV service through binder parcels. Each call writes the interface token and a command code into
 * a request parcel, sends it with the inherited invokeex or excuteCommand helpers, then reads an
 * int status (and any payload) from the reply. ccGetList asks the service which caption standards
 * are present and builds one list per standard, each starting with an "off" item from
 * ccGetOffItem. The position numbers given to those list items are the same values ccShow later
 * sends back to select a track. Style getters turn the service's int reply into an enum constant
 * and fall back to the first constant when the reply is out of range.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.network.service.ClosedCaptionComponent;
import com.selnelor.dtv.network.service.ClosedCaptionList;
import com.selnelor.dtv.network.service.EnCCAnalogSelector;
import com.selnelor.dtv.network.service.EnCCDigitalSelector;
import com.selnelor.dtv.network.service.EnClosedCaptionType;
import com.selnelor.dtv.network.service.EnColor;
import com.selnelor.dtv.network.service.EnFontEdgeEffect;
import com.selnelor.dtv.network.service.EnFontSize;
import com.selnelor.dtv.network.service.EnFontStyle;
import com.selnelor.dtv.network.service.EnOpacity;
import com.huawei.dtv.network.service.LocalClosedCaptionComponent;
import com.huawei.dtv.network.service.LocalClosedCaptionList;

import java.util.ArrayList;
import java.util.List;

public class CCCommandExecutor extends CommandExecutor {

    private static final String ON_STATUS = "on";

    /**
     * Language code of every "off" entry that ccGetOffItem builds, which sits at position 0 in
     * each caption group.
     */
    private static final String OFF_STATUS = "off";

    /**
     * Command codes for the style and selector settings, sent as the first int after the interface
     * token; each setting has a set code and a matching get code.
     */
    private static final int CMD_CC_SET_MODE = 0x0e01;
    private static final int CMD_CC_GET_MODE = 0x0e02;
    private static final int CMD_CC_SET_LANG = 0x0e03;
    private static final int CMD_CC_GET_LANG = 0x0e04;
    private static final int CMD_CC_SET_ANALOG_SELECTOR = 0x0e05;
    private static final int CMD_CC_GET_ANALOG_SELECTOR = 0x0e06;
    private static final int CMD_CC_SET_DIGITAL_SELECTOR = 0x0e07;
    private static final int CMD_CC_GET_DIGITAL_SELECTOR = 0x0e08;
    private static final int CMD_CC_SET_FONT_SIZE = 0x0e09;
    private static final int CMD_CC_GET_FONT_SIZE = 0x0e0a;
    private static final int CMD_CC_SET_FONT_STYLE = 0x0e0b;
    private static final int CMD_CC_GET_FONT_STYLE = 0x0e0c;
    private static final int CMD_CC_SET_FONT_COLOR = 0x0e0d;
    private static final int CMD_CC_GET_FONT_COLOR = 0x0e0e;
    private static final int CMD_CC_SET_FONT_OPACITY = 0x0e0f;
    private static final int CMD_CC_GET_FONT_OPACITY = 0x0e10;
    private static final int CMD_CC_SET_BG_COLOR = 0x0e11;
    private static final int CMD_CC_GET_BG_COLOR = 0x0e12;
    private static final int CMD_CC_SET_BG_OPACITY = 0x0e13;
    private static final int CMD_CC_GET_BG_OPACITY = 0x0e14;
    private static final int CMD_CC_SET_FONT_EDGE_EFFECT = 0x0e15;
    private static final int CMD_CC_GET_FONT_EDGE_EFFECT = 0x0e16;
    private static final int CMD_CC_SET_FONT_EDGE_COLOR = 0x0e17;
    private static final int CMD_CC_GET_FONT_EDGE_COLOR = 0x0e18;
    // Close Caption stuff
    private static final int CMD_CC_GET_CURRENT_CC = 0x10e01;

    private static final int CMD_CC_GET_CC_TYPE = 0x10e02;

    private static final int CMD_CC_SELECT_CC = 0x10e03;

    private static final int CMD_CC_SHOW_CC = 0x10e04;

    private static final int CMD_CC_IS_CC_VISIBLE = 0x10e05;

    private static final int CMD_CC_IS_AVAILABLE = 0x10e06;

    /**
     * Returns null rather than an empty list when no group is built, so callers must check for
     * null. If the status read from the reply is nonzero, type stays 0 and no group is added. For
     * example, type 3 yields a 608 group followed by a 708 group, and type 0 yields null.
     */
    public List<ClosedCaptionList> ccGetList() {
        Log.d("HiDtvMediaPlayer", "---------getCCList--------");
        int type = 0;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_CC_GET_CC_TYPE);
        invokeex(request, reply);
        // The reply must be read in this order: the status first, then the type mask, which is
        // present only when the status is 0.
        int ret = reply.readInt();
        if (ret == 0) {
            type = reply.readInt();
        }
        Log.d("HiDtvMediaPlayer", "---------current CC type = " + type + "--------");

        List<ClosedCaptionList> ccGroup = new ArrayList<ClosedCaptionList>();

        // type is a bit mask: 1 = 608, 2 = 708, 4 = ARIB
        if ((type & 1) != 0) {
            ccAdd608ToList(ccGroup);
        }

        if ((type & 2) != 0) {
            ccAdd708ToList(ccGroup);
        }

        if ((type & 4) != 0) {
            ccAddAribToList(ccGroup);
        }
        // The parcels are recycled only after the reply has been fully read; the list builders
        // below do not touch them.
        request.recycle();
        reply.recycle();
        Log.d("HiDtvMediaPlayer", "---------getCCList(), size =  " + ccGroup.size() + "--------");
        if (ccGroup.size() == 0) {
            return null;
        }
        return ccGroup;
    }

    /**
     * Builds nine 608 entries: off at position 0, CC1 to CC4 at positions 1 to 4, and TEXT1 to
     * TEXT4 at positions 5 to 8.
     */
    private void ccAdd608ToList(List<ClosedCaptionList> ccGroup) {
        List<ClosedCaptionComponent> ccList608 = new ArrayList<ClosedCaptionComponent>();
        ccList608.add(ccGetOffItem(EnClosedCaptionType.CC608));
        for (int i = 1; i <= 4; i++) {
            Log.d("HiDtvMediaPlayer", "---------608CC--------");
            LocalClosedCaptionComponent localComponent608CC = new LocalClosedCaptionComponent();
            localComponent608CC.setDataType(EnClosedCaptionType.CC608);
            localComponent608CC.setLanguageCode("CC" + i);
            localComponent608CC.setCurrentPosition(i);
            ccList608.add(localComponent608CC);
        }

        for (int i = 1; i <= 4; i++) {
            Log.d("HiDtvMediaPlayer", "---------608TEXT--------");
            LocalClosedCaptionComponent localComponent608TEXT = new LocalClosedCaptionComponent();
            localComponent608TEXT.setDataType(EnClosedCaptionType.CC608);
            localComponent608TEXT.setLanguageCode("TEXT" + i);
            // The offset of 4 keeps TEXT positions after the CC ones, so TEXT1 gets position 5 and
            // TEXT4 gets position 8, and no two entries share a position.
            localComponent608TEXT.setCurrentPosition(i + 4);
            ccList608.add(localComponent608TEXT);
        }

        LocalClosedCaptionList localCClist608 = new LocalClosedCaptionList(EnClosedCaptionType.CC608);
        localCClist608.setCCList(ccList608);
        localCClist608.setListType(EnClosedCaptionType.CC608);
        // Add CC 608 group info
        ccGroup.add(localCClist608);

    }

    /**
     * Builds seven 708 entries: off at position 0, then Service1 to Service6 at positions 1 to 6.
     */
    private void ccAdd708ToList(List<ClosedCaptionList> ccGroup) {

        LocalClosedCaptionList localCClist708 = new LocalClosedCaptionList(EnClosedCaptionType.CC708);
        List<ClosedCaptionComponent> ccList708 = new ArrayList<ClosedCaptionComponent>();
        ccList708.add(ccGetOffItem(EnClosedCaptionType.CC708));
        for (int j = 1; j <= 6; j++) {
            Log.d("HiDtvMediaPlayer", "---------708--------");
            LocalClosedCaptionComponent localCCComponent708 = new LocalClosedCaptionComponent();
            localCCComponent708.setDataType(EnClosedCaptionType.CC708);
            localCCComponent708.setLanguageCode("Service" + j);
            localCCComponent708.setCurrentPosition(j);
            ccList708.add(localCCComponent708);
        }
        localCClist708.setCCList(ccList708);
        localCClist708.setListType(EnClosedCaptionType.CC708);
        // Add CC 708 group info
        ccGroup.add(localCClist708);

    }

    /**
     * An ARIB group has only two entries: off at position 0 and a single "on" entry at position 1.
     */
    private void ccAddAribToList(List<ClosedCaptionList> ccGroup) {
        List<ClosedCaptionComponent> ccListArib = new ArrayList<ClosedCaptionComponent>();
        Log.d("HiDtvMediaPlayer", "---------arib--------");
        ccListArib.add(ccGetOffItem(EnClosedCaptionType.CCARIB));
        LocalClosedCaptionComponent localCCComponentArib = new LocalClosedCaptionComponent();
        localCCComponentArib.setDataType(EnClosedCaptionType.CCARIB);
        localCCComponentArib.setLanguageCode("on");
        localCCComponentArib.setCurrentPosition(1);
        ccListArib.add(localCCComponentArib);
        LocalClosedCaptionList localCClistArib = new LocalClosedCaptionList(EnClosedCaptionType.CCARIB);
        localCClistArib.setCCList(ccListArib);
        localCClistArib.setListType(EnClosedCaptionType.CCARIB);
        // Add CC Arib group info
        ccGroup.add(localCClistArib);
    }

    /**
     * Selects and shows or hides one caption track. The component's type value and position are
     * sent as given, so the position must be one that the list builders assign. A null component
     * returns -1 and sends nothing to the service.
     */
    public int ccShow(boolean enabled, ClosedCaptionComponent ccComponent) {
        Log.d("HiDtvMediaPlayer", "showCC(" + enabled + ")");
        if (ccComponent == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "selectCC (type = " + ccComponent.getDataType() + ",pos ="
                + ccComponent.getCurrentPosition() + ")");

        int tmpFlag = enabled ? 1 : 0;

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_CC_SHOW_CC);
        // Argument order after the command code is flag, type value, position; the service reads
        // them in this order.
        request.writeInt(tmpFlag);
        request.writeInt(ccComponent.getDataType().getValue());
        request.writeInt(ccComponent.getCurrentPosition());
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        // Only the status int is read, and it is returned unchanged as the result.
        int ret = reply.readInt();
        request.recycle();
        reply.recycle();
        Log.d("HiDtvMediaPlayer", "ret = " + ret);

        return ret;
    }

    /**
     * Unlike the two-argument overload, this sends the set-mode command with only the on/off flag
     * and names no track.
     */
    public int ccShow(boolean enabled) {
        Log.d("HiDtvMediaPlayer", "showCC(" + enabled + ")"

        );
        int tmpFlag = enabled ? 1 : 0;

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_CC_SET_MODE);
        request.writeInt(tmpFlag);

        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        request.recycle();
        reply.recycle();
        Log.d("HiDtvMediaPlayer", "ret = " + ret);

        return ret;
    }

    /**
     * Visible only when the command result is exactly 1; any other value, including an error code,
     * counts as not visible.
     */
    public boolean ccIsVisible() {
        Log.d("HiDtvMediaPlayer", "isCCVisible()");
        return (excuteCommand(CMD_CC_IS_CC_VISIBLE) == 1);
    }

    public boolean ccIsAvailable() {
        return (excuteCommand(CMD_CC_IS_AVAILABLE) == 1);
    }

    /**
     * Each setter below returns -1 for a null argument without calling the service; otherwise it
     * sends the enum's getValue() and returns the command's result.
     */
    public int ccSetAnalogSelector(EnCCAnalogSelector enPara) {

        if (enPara == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_ANALOG_SELECTOR, enPara.getValue());

    }

    /**
     * The reply is used as an index into values() order. Any value outside 0 to length minus 1,
     * including a negative one, becomes index 0, so the first constant comes back. For example,
     * with 3 constants, a reply of 3 or -1 both return values()[0].
     */
    public EnCCAnalogSelector ccGetAnalogSelector() {

        int ret = excuteCommandGetII(CMD_CC_GET_ANALOG_SELECTOR);
        // The empty branch lets in-range replies pass through unchanged; only the else branch
        // resets ret.
        if (ret < EnCCAnalogSelector.values().length && ret >= 0) {
        }
        else {
            ret = 0;
        }

        return EnCCAnalogSelector.values()[ret];
    }

    public int ccSetDigitalSelector(EnCCDigitalSelector enPara) {

        if (enPara == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_DIGITAL_SELECTOR, enPara.getValue());

    }

    /**
     * Same clamping as the analog getter: an out-of-range reply returns the first
     * EnCCDigitalSelector constant.
     */
    public EnCCDigitalSelector ccGetDigitalSelector() {

        int ret = excuteCommandGetII(CMD_CC_GET_DIGITAL_SELECTOR);

        if (ret < EnCCDigitalSelector.values().length && ret >= 0) {
        }
        else {
            ret = 0;
        }
        return EnCCDigitalSelector.values()[ret];
    }

    public int ccSetFontSize(EnFontSize enPara) {

        if (enPara == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_FONT_SIZE, enPara.getValue());

    }

    /**
     * Out-of-range replies, negative ones included, fall back to the first EnFontSize constant.
     */
    public EnFontSize ccGetFontSize() {

        int ret = excuteCommandGetII(CMD_CC_GET_FONT_SIZE);

        if (ret < EnFontSize.values().length && ret >= 0) {
        }
        else {
            ret = 0;
        }
        return EnFontSize.values()[ret];
    }

    public int ccSetFontStyle(EnFontStyle enPara) {

        if (enPara == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_FONT_STYLE, enPara.getValue());

    }

    public EnFontStyle ccGetFontStyle() {

        int ret = excuteCommandGetII(CMD_CC_GET_FONT_STYLE);

        if (ret < EnFontStyle.values().length && ret >= 0) {
        }
        else {
            ret = 0;
        }
        return EnFontStyle.values()[ret];
    }

    public int ccSetFontColor(EnColor enPara) {

        if (enPara == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_FONT_COLOR, enPara.getValue());

    }

    /**
     * EnColor is shared by the font, background and edge color getters, and each clamps
     * out-of-range replies to its first constant.
     */
    public EnColor ccGetFontColor() {

        int ret = excuteCommandGetII(CMD_CC_GET_FONT_COLOR);

        if (ret < EnColor.values().length && ret >= 0) {
        }
        else {
            ret = 0;
        }
        return EnColor.values()[ret];
    }

    public int ccSetFontOpacity(EnOpacity enPara) {

        if (enPara == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_FONT_OPACITY, enPara.getValue());
    }

    /**
     * The font and background opacity getters use the same EnOpacity fallback to index 0.
     */
    public EnOpacity ccGetFontOpacity() {

        int ret = excuteCommandGetII(CMD_CC_GET_FONT_OPACITY);

        if (ret < EnOpacity.values().length && ret >= 0) {
        }
        else {
            ret = 0;
        }
        return EnOpacity.values()[ret];
    }

    public int ccSetBgColor(EnColor enPara) {

        if (enPara == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_BG_COLOR, enPara.getValue());

    }

    public EnColor ccGetBgColor() {

        int ret = excuteCommandGetII(CMD_CC_GET_BG_COLOR);

        if (ret < EnColor.values().length && ret >= 0) {
        }
        else {
            ret = 0;
        }
        return EnColor.values()[ret];
    }

    public int ccSetBgOpacity(EnOpacity enPara) {

        if (enPara == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_BG_OPACITY, enPara.getValue());
    }

    public EnOpacity ccGetBgOpacity() {

        int ret = excuteCommandGetII(CMD_CC_GET_BG_OPACITY);

        if (ret < EnOpacity.values().length && ret >= 0) {
        }
        else {
            ret = 0;
        }
        return EnOpacity.values()[ret];
    }

    public int ccSetFontEdgeEffect(EnFontEdgeEffect enPara) {

        if (enPara == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_FONT_EDGE_EFFECT, enPara.getValue());
    }

    /**
     * An out-of-range reply returns the first EnFontEdgeEffect constant.
     */
    public EnFontEdgeEffect ccGetFontEdgeEffect() {

        int ret = excuteCommandGetII(CMD_CC_GET_FONT_EDGE_EFFECT);

        if (ret < EnFontEdgeEffect.values().length && ret >= 0) {
        }
        else {
            ret = 0;
        }
        return EnFontEdgeEffect.values()[ret];
    }

    public int ccSetFontEdgeColor(EnColor enPara) {

        if (enPara == null) {
            return -1;
        }
        return excuteCommand(CMD_CC_SET_FONT_EDGE_COLOR, enPara.getValue());

    }

    /**
     * Uses the same color fallback as the font and background color getters.
     */
    public EnColor ccGetFontEdgeColor() {

        int ret = excuteCommandGetII(CMD_CC_GET_FONT_EDGE_COLOR);

        if (ret < EnColor.values().length && ret >= 0) {
        }
        else {
            ret = 0;
        }
        return EnColor.values()[ret];
    }

    /**
     * Returns null when the reply status is nonzero. Otherwise it reads a type code and a
     * position, in that order, and builds a component with no language code. Type codes 1, 2 and 4
     * match the bits of the type mask used in ccGetList; any other code gives CCBUTT.
     */
    public ClosedCaptionComponent ccGetCurrentCC() {
        Log.d("HiDtvMediaPlayer", "getCurrentCC()");
        LocalClosedCaptionComponent ccComponent = null;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_CC_GET_CURRENT_CC);
        invokeex(request, reply);
        int ret = reply.readInt();

        if (ret == 0) {
            int ccDataType = reply.readInt();
            int ccDataPos = reply.readInt();

            ccComponent = new LocalClosedCaptionComponent();
            switch (ccDataType) {
            case 1:
                ccComponent.setDataType(EnClosedCaptionType.CC608); // CC 608
                break;
            case 2:
                ccComponent.setDataType(EnClosedCaptionType.CC708); // CC 708
                break;

            case 4:
                ccComponent.setDataType(EnClosedCaptionType.CCARIB); // CC Arib
                break;
            default:
                ccComponent.setDataType(EnClosedCaptionType.CCBUTT);
                break;
            }
            // The position is stored without any range check, so it may not match any entry that
            // the list builders create.
            ccComponent.setCurrentPosition(ccDataPos);
            Log.d("HiDtvMediaPlayer", "getCurrentCC() ccDataPos = " + ccDataPos);
        }
        request.recycle();
        reply.recycle();
        return ccComponent;
    }

    /**
     * Used as the first entry of every group. Position 0 never collides with a track entry,
     * because track positions start at 1.
     */
    public ClosedCaptionComponent ccGetOffItem(EnClosedCaptionType enCCType) {
        LocalClosedCaptionComponent ccOffItem = new LocalClosedCaptionComponent();
        ccOffItem.setLanguageCode(OFF_STATUS);
        ccOffItem.setCurrentPosition(0);
        ccOffItem.setDataType(enCCType);
        return ccOffItem;
    }
}
