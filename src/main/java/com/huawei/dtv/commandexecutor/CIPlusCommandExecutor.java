/*
 * Wraps each CI Plus operation (menu navigation, enquiry dialogs, card status, operator profiles,
 * standby, release and app status) as one synchronous request sent through the inherited invokeex.
 * Every method follows the same steps: obtain a data and a reply Parcel, write the interface
 * token, then the command constant, then any arguments, call invokeex, read a status int from the
 * reply, read any payload only when that status is 0, and recycle both parcels. The class keeps no
 * state of its own. The title, subtitle, item-count, item-text and bottom-text getters take no
 * slot argument, so the service side decides which menu they describe.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;

import com.selnelor.dtv.play.OpInfo;
import com.huawei.dtv.play.LocalOpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds only command encoding and reply decoding on top of CommandExecutor; there are no fields, so
 * instances can be shared freely.
 */
public class CIPlusCommandExecutor extends CommandExecutor {


    /**
     * Command identifiers written right after the interface token. The service picks the operation
     * from this value, so each constant must match its service-side counterpart exactly; they are
     * grouped by purpose, not sorted by value.
     */
    private static final int CMD_CIPLUS_INIT = 0x1301;
    private static final int CMD_CIPLUS_GET_MENU_STR = 0x130b;
    private static final int CMD_CIPLUS_POWER_DOWN = 0x130c;
    private static final int CMD_CIPLUS_ENTER_MENU = 0x1302;
    private static final int CMD_CIPLUS_ANSWER_MENU = 0x1303;
    private static final int CMD_CIPLUS_BACK_MENU = 0x1304;
    private static final int CMD_CIPLUS_CLOSE_MENU = 0x1305;
    private static final int CMD_CIPLUS_GET_MENU_TITLE = 0x1306;
    private static final int CMD_CIPLUS_GET_MENU_SUBTITLE = 0x1307;
    private static final int CMD_CIPLUS_GET_NUM_ITEMS = 0x1308;
    private static final int CMD_CIPLUS_GET_ITEM_TEXT = 0x1309;
    private static final int CMD_CIPLUS_GET_BOTTOM_TEXT = 0x130a;
    private static final int CMD_CIPLUS_ENQ_RESPONSE = 0x130d;
    private static final int CMD_CIPLUS_GET_ENQ_TITLE = 0x130e;
    private static final int CMD_CIPLUS_IS_ENQ_HIDE = 0x130f;
    private static final int CMD_CIPLUS_GET_ENQ_LENGTH = 0x1310;
    private static final int CMD_CIPLUS_GET_CARD_STATUS = 0x1312;
    private static final int CMD_CIPLUS_IS_UPGRADING = 0x1311;
    private static final int CMD_CIPLUS_GET_OPINFO_NUM = 0x1313;
    private static final int CMD_CIPLUS_GET_OPINFO_LIST = 0x1314;

    /**
     * Commands for the operator-profile, standby, release, CI-mode and app-status requests further
     * down; they follow the same token, command, arguments layout.
     */
    private static final int CMD_CIPLUS_SEARCH_START = 0x1315;
    private static final int CMD_CIPLUS_ENTER_OP = 0x1316;
    private static final int CMD_CIPLUS_EXIT_OP = 0x1317;
    private static final int CMD_CIPLUS_DEL_OPINFO = 0x1318;
    private static final int CMD_CIPLUS_SET_ACTIVE_STANDBY_MODE = 0x1319;
    private static final int CMD_CIPLUS_ASK_RELEASE = 0x131a;
    private static final int CMD_CIPLUS_GET_CI_MODE = 0x131b;
    private static final int CMD_CIPLUS_SET_APP_RUNNING_STATUS = 0x131e;



    /**
     * Init CI plus.
     *
     * @return int
     */
    public int initCIPlus() {
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token goes first in every request because a Binder service checks it
        // before it reads anything else from the parcel.
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_INIT);
        invokeex(data, reply);
        // The status int is returned unchanged; the getters in this class treat 0 as success and
        // anything else as failure.
        ret = reply.readInt();
        data.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Gets the cI plus menu str.
     *
     * @param slotId the slot id to get the menu string.
     * @return the cI plus menu str
     */
    public String getCIPlusMenuStr(int slotId) {
        // Stays empty when the status is non-zero, so a caller cannot tell a failed read from an
        // empty menu string.
        String strText = "";
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_GET_MENU_STR);
        // Arguments follow the command in the order the service reads them; swapping these two
        // writes would send the slot as the command.
        data.writeInt(slotId);
        invokeex(data, reply);
        ret = reply.readInt();
        // The string is read only on status 0, which matches the status-then-payload layout that
        // every getter here expects.
        if (ret == 0) {
            strText = reply.readString();
        }
        data.recycle();
        reply.recycle();

        return strText;
    }

    /**
     * Enter cI plus menu.
     *
     * @param slotId the slot id of the menu to enter.
     * @return int
     */
    public int enterCIPlusMenu(int slotId) {
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_ENTER_MENU);
        // The slot chooses which CI slot's menu is opened; the shown code does not check its
        // range.
        data.writeInt(slotId);
        invokeex(data, reply);
        ret = reply.readInt();
        data.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Notice cI plus power down.
     *
     * @return int
     */
    public int noticeCIPlusPowerDown() {
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_POWER_DOWN);
        invokeex(data, reply);
        ret = reply.readInt();
        data.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Choose cI plus menu item.
     *
     * @param response the response to set the result of the reply.
     * @return int
     */
    public int answerCIPlusMenu(int response) {
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_ANSWER_MENU);
        // The choice is passed through unchanged; it is not checked against getCIPlusNumItem here,
        // so range handling rests with the service.
        data.writeInt(response);
        invokeex(data, reply);
        ret = reply.readInt();
        data.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Back cI plus menu.
     *
     * @return int
     */
    public int backCIPlusMenu() {
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_BACK_MENU);
        invokeex(data, reply);
        ret = reply.readInt();
        data.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Close cI plus menu.
     *
     * @return int
     */
    public int closeCIPlusMenu() {
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_CLOSE_MENU);
        invokeex(data, reply);
        ret = reply.readInt();
        data.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Gets the cI plus title.
     *
     * @return the cI plus title
     */
    public String getCIPlusTitle() {
        String strText = "";
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_GET_MENU_TITLE);
        invokeex(data, reply);
        ret = reply.readInt();
        if (ret == 0) {
            strText = reply.readString();
        }
        data.recycle();
        reply.recycle();

        return strText;
    }

    /**
     * Gets the cI plus sub title.
     *
     * @return the cI plus sub title
     */
    public String getCIPlusSubTitle() {
        String strText = "";
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_GET_MENU_SUBTITLE);
        invokeex(data, reply);
        ret = reply.readInt();
        if (ret == 0) {
            strText = reply.readString();
        }
        data.recycle();
        reply.recycle();

        return strText;
    }

    /**
     * Gets the cI plus num item.
     *
     * @return the cI plus num item
     */
    public int getCIPlusNumItem() {
        // Returns 0 on failure, which looks the same as a menu with no items.
        int item = 0;
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_GET_NUM_ITEMS);
        invokeex(data, reply);
        ret = reply.readInt();
        if (ret == 0) {
            item = reply.readInt();
        }
        data.recycle();
        reply.recycle();

        return item;
    }

    /**
     * Gets the cI plus item text.
     *
     * @param item the item to get the menu item.
     * @return the cI plus item text
     */
    public String getCIPlusItemText(int item) {
        String strText = "";
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_GET_ITEM_TEXT);
        // The item index is not bounds-checked here; callers normally keep it below the count from
        // getCIPlusNumItem.
        data.writeInt(item);
        invokeex(data, reply);
        ret = reply.readInt();
        if (ret == 0) {
            strText = reply.readString();
        }
        data.recycle();
        reply.recycle();

        return strText;
    }

    /**
     * Gets the cI plus bottom text.
     *
     * @return the cI plus bottom text
     */
    public String getCIPlusBottomText() {
        String strText = "";
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_GET_BOTTOM_TEXT);
        invokeex(data, reply);
        ret = reply.readInt();
        if (ret == 0) {
            strText = reply.readString();
        }
        data.recycle();
        reply.recycle();

        return strText;
    }

    /**
     * Response cI plus enq.
     *
     * @param strText the str text to input the value.
     * @return int
     */
    public int responseCIPlusEnq(String strText) {
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_ENQ_RESPONSE);
        // The answer is sent as-is. getCIPlusEnqLength and isCIPlusEnqHide describe the expected
        // input, but this method does not check the text against them.
        data.writeString(strText);
        invokeex(data, reply);
        ret = reply.readInt();
        data.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Gets the cI plus enq title.
     *
     * @return the cI plus enq title
     */
    public String getCIPlusEnqTitle() {
        String strText = "";
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_GET_ENQ_TITLE);
        invokeex(data, reply);
        ret = reply.readInt();
        if (ret == 0) {
            strText = reply.readString();
        }
        data.recycle();
        reply.recycle();

        return strText;
    }

    /**
     * Checks if is cI plus enq hide.
     *
     * @return true, if is cI plus enq hide
     */
    public boolean isCIPlusEnqHide() {
        boolean flag = false;
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_IS_ENQ_HIDE);
        invokeex(data, reply);
        ret = reply.readInt();
        // The reply carries two ints, status then flag. Only a flag of exactly 1 yields true, so a
        // reply of (0, 2) or a failed status both give false.
        if (ret == 0) {
            ret = reply.readInt();
            if (ret == 1) {
                flag = true;
            }
        }
        data.recycle();
        reply.recycle();

        return flag;
    }

    /**
     * Gets the cI plus enq length.
     *
     * @return the cI plus enq length
     */
    public int getCIPlusEnqLength() {
        // Returns 0 on failure, the same as an enquiry that reports zero length.
        int length = 0;
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_GET_ENQ_LENGTH);
        invokeex(data, reply);
        ret = reply.readInt();
        if (ret == 0) {
            length = reply.readInt();
        }
        data.recycle();
        reply.recycle();

        return length;
    }

    /**
     * Gets the cI plus card status.
     *
     * @return the cI plus card status
     */
    public List<Integer> getCIPlusCardStatus() {
        int ret;
        // The list stays empty on failure. On success the reply is count-prefixed: a reply of (0,
        // 2, a, b) yields [a, b], and a count of 0 or less leaves the loop unrun.
        List<Integer> li = new ArrayList<Integer>();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_GET_CARD_STATUS);
        invokeex(data, reply);
        ret = reply.readInt();
        if (ret == 0) {
            ret = reply.readInt();
            for (int i = 0; i < ret; i++) {
                li.add(reply.readInt());
            }
        }
        data.recycle();
        reply.recycle();

        return li;

    }

    /**
     * Checks if is cI plus upgrading.
     *
     * @return true, if is cI plus upgrading
     */
    public boolean isCIPlusUpgrading() {
        boolean flag = false;
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_IS_UPGRADING);
        invokeex(data, reply);
        ret = reply.readInt();
        // Same two-int layout as isCIPlusEnqHide: status, then a flag where only 1 means true.
        if (ret == 0) {
            ret = reply.readInt();
            if (ret == 1) {
                flag = true;
            }
        }
        data.recycle();
        reply.recycle();

        return flag;

    }

    /**
     * Gets the cI plus op info num.
     *
     * @return the cI plus op info num
     */
    public int getCIPlusOpInfoNum() {
        // Returns 0 on failure, so a failed call and an empty profile list look alike.
        int num = 0;
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_GET_OPINFO_NUM);
        invokeex(data, reply);
        ret = reply.readInt();
        if (ret == 0) {
            num = reply.readInt();
        }
        data.recycle();
        reply.recycle();
        return num;
    }

    /**
     * Gets the oP list.
     *
     * @param offset the index of the first operator info to get.
     * @param num    the number of operator infos to get, 1 to 20.
     * @return the oP list
     */
    public List<OpInfo> getCIPlusOpInfoList(int offset, int num) {
        List<OpInfo> li = new ArrayList<OpInfo>();

        // The range guards run before any parcel is obtained, so bad input costs no service call:
        // offset -1 or num 25 returns an empty list at once, while num 20 passes.
        if (offset < 0) {
            return li;
        }
        if (num <= 0 || num > 20) {
            return li;
        }

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_GET_OPINFO_LIST);
        data.writeInt(offset);
        data.writeInt(num);
        Parcel reply = Parcel.obtain();
        invokeex(data, reply);
        int ret = reply.readInt();
        if (ret == 0) {
            // The loop trusts the count from the reply rather than num, so fewer records than
            // requested can come back, for example near the end of the list.
            ret = reply.readInt();
            for (int i = 0; i < ret; i++) {
                // Each record is three fields in a fixed order: net type int, row id int, profile
                // name string. The read order must match the order the service writes them, or
                // every later record shifts.
                LocalOpInfo info = new LocalOpInfo();
                int k = reply.readInt();
                info.setNetType(k);
                k = reply.readInt();
                // This row id is the value that enterCIPlusOP and deleteCIPlusOPInfo take to pick
                // a profile.
                info.setRowId(k);
                String s = reply.readString();
                info.setProfileName(s);
                li.add(info);
            }
        }
        data.recycle();
        reply.recycle();

        return li;
    }

    /**
     * Ci plus search start.
     *
     * @return the int
     */
    public int startCIPlusSearch() {
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_SEARCH_START);
        invokeex(data, reply);
        ret = reply.readInt();
        data.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Cplus enter operator.
     *
     * @param rowId the row id to get the index of the operator.
     * @return the int
     */
    public int enterCIPlusOP(int rowId) {
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_ENTER_OP);
        // The row id comes from an OpInfo returned by getCIPlusOpInfoList; it is not a position in
        // that list.
        data.writeInt(rowId);
        invokeex(data, reply);
        ret = reply.readInt();
        data.recycle();
        reply.recycle();

        return ret;

    }

    /**
     * Cplus exit operator.
     *
     * @return the int
     */
    public int exitCIPlusOP() {
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_EXIT_OP);
        invokeex(data, reply);
        ret = reply.readInt();
        data.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Delete cplus operator info.
     *
     * @param rowId the row id to get the index of the operator.
     * @return the int
     */
    public int deleteCIPlusOPInfo(int rowId) {
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_DEL_OPINFO);
        // The row id is used the same way as in enterCIPlusOP; the method returns the service
        // status and does not refresh any list the caller holds.
        data.writeInt(rowId);
        invokeex(data, reply);
        ret = reply.readInt();
        data.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Sets the ci plus standby mode.
     *
     * @param isActiveStandby the standby mode to set
     * @return the int
     */
    public int setCIPlusStandbyMode(int isActiveStandby) {
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_SET_ACTIVE_STANDBY_MODE);
        // The int is passed through unchanged; no check limits it to 0 or 1.
        data.writeInt(isActiveStandby);
        invokeex(data, reply);
        ret = reply.readInt();
        data.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Ask cplus release.
     *
     * @return the int
     */
    public int askCIPlusRelease() {
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_ASK_RELEASE);
        invokeex(data, reply);
        ret = reply.readInt();
        data.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Gets the CI mode.
     *
     * @return the CI mode
     */
    public int getCIMode() {
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_GET_CI_MODE);
        invokeex(data, reply);
        // There is no status-then-payload split here: the first int of the reply is returned
        // directly as the mode.
        ret = reply.readInt();
        data.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Sets whether the app is running.
     *
     * @param isRunning true if the app is running
     * @return the int
     */
    public int setAppRunningStatus(boolean isRunning) {
        int ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(CMD_CIPLUS_SET_APP_RUNNING_STATUS);
        // The boolean is sent as an int, 1 for true and 0 for false, matching how the other flags
        // in this class travel.
        data.writeInt(isRunning ? 1 : 0);
        invokeex(data, reply);
        ret = reply.readInt();
        data.recycle();
        reply.recycle();
        return ret;
    }

}
