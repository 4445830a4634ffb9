/*
 * Sends subtitle commands to a DTV service over Parcels and turns the replies into
 * SubtitleComponent objects. Each call writes the "hisi.dtv.IDTVService" interface token, a
 * command code and any arguments, passes the request through invokeex, reads a status int first,
 * then recycles both parcels. getSubtListFromReply puts an "off" pseudo-entry at position 0
 * whenever the service reports entries, so list positions are service indices plus one.
 * subtGetCurrentSubtitle and subtSelectSubtitle depend on this shift, adding one on read and
 * subtracting one on write. Mode and hard-of-hearing settings go through the inherited
 * excuteCommand and excuteCommandGetII helpers.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.network.service.EnSubtComponentType;
import com.selnelor.dtv.network.service.EnSubtitleType;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.huawei.dtv.network.service.LocalSubtitleComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SubtCommandExecutor extends CommandExecutor {

    private static final String OFF_STATUS = "off";

    private static final String ON_STATUS = "on";

    private static final int CMD_SUBT_SET_MODE = 3073;

    private static final int CMD_SUBT_GET_MODE = 3074;

    private static final int CMD_SUBT_GET_LIST = 3075;

    private static final int CMD_SUBT_SWITCH = 3076;

    private static final int CMD_SUBT_GET_LANG = 3077;

    private static final int CMD_SUBT_SET_LANG = 3078;

    private static final int CMD_SUBT_SET_HOH_PREFERRED = 3079;

    private static final int CMD_SUBT_GET_HOH_PREFERRED = 3080;

    /**
     * Builds the pseudo-entry that means subtitles are off: position 0, PID 0, language code
     * "off". subtSelectSubtitle treats position 0 as a request to hide subtitles.
     */
    public SubtitleComponent subtGetOffItem() {
        LocalSubtitleComponent subtOffItem = new LocalSubtitleComponent();
        subtOffItem.setLanguageCode(OFF_STATUS);
        subtOffItem.setPID(0);
        subtOffItem.setSubtitleType(EnSubtitleType.SUBTITLE);
        subtOffItem.setSubtComponentType(EnSubtComponentType.NORMAL);
        subtOffItem.setPos(0);
        subtOffItem.setHdSubtitleFlag(false);
        return subtOffItem;
    }

    /**
     * Returns null when the status is nonzero or the service reports no entries. Otherwise it
     * returns the built list, with the off entry at index 0.
     */
    public List<SubtitleComponent> subtGetList() {
        List<SubtitleComponent> subtList = null;
        Parcel pin = Parcel.obtain();
        pin.writeInterfaceToken("hisi.dtv.IDTVService");
        pin.writeInt(CMD_SUBT_GET_LIST);
        Parcel pout = Parcel.obtain();
        invokeex(pin, pout);

        // The reply is read in order: status, entry count, current index, then the per-entry
        // records. Parcel reads are sequential, so this order must match the reply.
        int ret = pout.readInt();
        if (ret == 0) {
            int subtNum = pout.readInt();
            // current index, not needed here
            pout.readInt();
            subtList = getSubtListFromReply(subtNum, pout);
        }
        pin.recycle();
        pout.recycle();
        return subtList;
    }

    /**
     * playerID is not used. The result starts as an empty LocalSubtitleComponent, so a failed
     * query or an out-of-range index still returns a non-null object.
     */
    public SubtitleComponent subtGetCurrentSubtitle(int playerID) {
        Parcel pin = Parcel.obtain();
        pin.writeInterfaceToken("hisi.dtv.IDTVService");
        pin.writeInt(CMD_SUBT_GET_LIST);
        SubtitleComponent subtComponent = new LocalSubtitleComponent();
        Parcel pout = Parcel.obtain();
        invokeex(pin, pout);
        int ret = pout.readInt();
        if (ret == 0) {
            int subtNum = pout.readInt();
            int curIndex = pout.readInt();
            List<SubtitleComponent> subtList = getSubtListFromReply(subtNum, pout);
            // curIndex is zero-based on the service side, but the built list has the off entry at
            // 0. A curIndex of 0 therefore returns subtList.get(1), and -1 would map to the off
            // entry.
            if (subtList != null && curIndex + 1 >= 0 && curIndex + 1 < subtList.size()) {
                subtComponent = subtList.get(curIndex + 1);
            }
        }
        pin.recycle();
        pout.recycle();
        return subtComponent;
    }

    /**
     * Returns -1 for null. Position 0 hides subtitles through subtShow(false) and sends no switch
     * command. Any other position is sent minus one to undo the off-entry shift, so position 2
     * switches to service entry 1.
     */
    public int subtSelectSubtitle(int playerID, SubtitleComponent subtitleComponent) {
        if (subtitleComponent == null) {
            Log.e("HiDtvMediaPlayer", "the param of subitleComponent is null");
            return -1;
        }
        if (subtitleComponent.getPos() == 0) {
            return subtShow(playerID, false);
        }
        Log.d("HiDtvMediaPlayer", "selectSubtitle(position = " + subtitleComponent.getPos() + ")");
        Parcel pin = Parcel.obtain();
        pin.writeInterfaceToken("hisi.dtv.IDTVService");
        pin.writeInt(CMD_SUBT_SWITCH);
        pin.writeInt(subtitleComponent.getPos() - 1);
        Parcel pout = Parcel.obtain();
        invokeex(pin, pout);
        int ret = pout.readInt();
        pin.recycle();
        pout.recycle();
        Log.d("HiDtvMediaPlayer", "ret = " + ret);
        return ret;
    }

    /**
     * Uses the same mode command as subtPause and subtResume: 1 shows and 0 hides. Pausing and
     * hiding are therefore the same request to the service.
     */
    public int subtShow(int playerID, boolean bShow) {
        Log.d("HiDtvMediaPlayer", "showSubtitle(" + bShow + ")");
        int tmpFlag = bShow ? 1 : 0;
        return excuteCommand(CMD_SUBT_SET_MODE, tmpFlag);
    }

    public boolean subtIsVisible(int playerID) {
        Log.d("HiDtvMediaPlayer", "isSubtitleVisible()");
        // Reports visible only when the mode query returns exactly 1.
        return excuteCommandGetII(CMD_SUBT_GET_MODE) == 1;
    }

    public int subtPause(int playerID) {
        Log.d("HiDtvMediaPlayer", "pauseSubtitle()");
        return excuteCommand(CMD_SUBT_SET_MODE, 0);
    }

    public int subtResume(int playerID) {
        Log.d("HiDtvMediaPlayer", "resumeSubtitle()");
        return excuteCommand(CMD_SUBT_SET_MODE, 1);
    }

    /**
     * Sends two separate requests, slot 0 for the first language and slot 1 for the second. A
     * failure on the first is only logged and does not stop the second. Only the second request's
     * status is returned.
     */
    public int subtSetLanguage(String firstSubtLang, String secondSubtLang) {
        Log.d("HiDtvMediaPlayer", "setSubtitleLanguage()");
        Log.d("HiDtvMediaPlayer", "setSubtLang(" + firstSubtLang + " : " + secondSubtLang + ")");
        Parcel pin1 = Parcel.obtain();
        pin1.writeInterfaceToken("hisi.dtv.IDTVService");
        pin1.writeInt(CMD_SUBT_SET_LANG);
        pin1.writeInt(0);
        pin1.writeString(firstSubtLang);
        Parcel pout1 = Parcel.obtain();
        invokeex(pin1, pout1);
        int ret = pout1.readInt();
        if (ret != 0) {
            Log.e("HiDtvMediaPlayer", "setSubtitleLanguage fail, ret = " + ret);
        }
        pin1.recycle();
        pout1.recycle();

        Parcel pin2 = Parcel.obtain();
        pin2.writeInterfaceToken("hisi.dtv.IDTVService");
        pin2.writeInt(CMD_SUBT_SET_LANG);
        pin2.writeInt(1);
        pin2.writeString(secondSubtLang);
        Parcel pout2 = Parcel.obtain();
        invokeex(pin2, pout2);
        ret = pout2.readInt();
        if (ret != 0) {
            Log.e("HiDtvMediaPlayer", "setSubtitleLanguage fail, ret = " + ret);
        }
        pin2.recycle();
        pout2.recycle();
        return ret;
    }

    /**
     * On success, returns a two-element list read in slot order, first language then second.
     * Returns null on a nonzero status.
     */
    public List<String> subtGetLanguage() {
        Log.d("HiDtvMediaPlayer", "GetSubtitleLanguage()");
        List<String> subtLangList = null;
        Parcel pin = Parcel.obtain();
        pin.writeInterfaceToken("hisi.dtv.IDTVService");
        pin.writeInt(CMD_SUBT_GET_LANG);
        Parcel pout = Parcel.obtain();
        invokeex(pin, pout);
        int ret = pout.readInt();
        if (ret == 0) {
            subtLangList = new ArrayList<String>();
            String languageCode1 = pout.readString();
            subtLangList.add(languageCode1);
            String languageCode2 = pout.readString();
            subtLangList.add(languageCode2);
        } else {
            Log.e("HiDtvMediaPlayer", "GetSubtitleLanguage fail, ret = " + ret);
        }
        pin.recycle();
        pout.recycle();
        return subtLangList;
    }

    /**
     * Nothing is sent to the service, and the result is always -1.
     */
    public int subtSetHohAvailable(int playerID, boolean bHiAvailable) {
        return -1;
    }

    public int subtSetHohStatus(int playerID, boolean bHiOn) {
        Log.d("HiDtvMediaPlayer", "subtSetHohStatus()");
        // The hard-of-hearing preference is sent as 1 for on and 0 for off; the getter treats only
        // 1 as on.
        int tmpFlag = bHiOn ? 1 : 0;
        return excuteCommand(CMD_SUBT_SET_HOH_PREFERRED, tmpFlag);
    }

    public boolean subtGetHohStatus(int playerID) {
        Log.d("HiDtvMediaPlayer", "subtGetHohStatus()");
        int tmpFlag = excuteCommandGetII(CMD_SUBT_GET_HOH_PREFERRED);
        return tmpFlag == 1;
    }

    /**
     * Each entry in the reply holds seven ints in order: type, three language characters, one
     * skipped value, component tag and HD flag. Reading more or fewer would shift every later
     * entry. Returns null when subtNum is zero or negative. Otherwise the off item comes first and
     * entries take positions 1 through subtNum.
     */
    private List<SubtitleComponent> getSubtListFromReply(int subtNum, Parcel pout) {
        List<SubtitleComponent> subtList = null;
        if (subtNum > 0) {
            subtList = new ArrayList<SubtitleComponent>();
            subtList.add(subtGetOffItem());
            for (int i = 0; i < subtNum; i++) {
                LocalSubtitleComponent subtComponent = new LocalSubtitleComponent();
                subtComponent.setPos(i + 1);
                int type = pout.readInt();
                // Type values combine two properties: 2 and 3 mean teletext, and 1 and 3 mean
                // hard-of-hearing. So 3 is hard-of-hearing teletext and 0 is a normal subtitle.
                if (type == 2 || type == 3) {
                    subtComponent.setSubtitleType(EnSubtitleType.TELETEXT);
                } else {
                    subtComponent.setSubtitleType(EnSubtitleType.SUBTITLE);
                }
                if (type == 1 || type == 3) {
                    subtComponent.setSubtComponentType(EnSubtComponentType.HOH);
                } else {
                    subtComponent.setSubtComponentType(EnSubtComponentType.NORMAL);
                }
                int langCode0 = pout.readInt();
                int langCode1 = pout.readInt();
                int langCode2 = pout.readInt();
                // Each int is formatted as one character with %c. For example, the ints 101, 110,
                // 103 give "eng".
                String languageCode = String.format(Locale.ROOT, "%c%c%c", langCode0, langCode1, langCode2);
                subtComponent.setLanguageCode(languageCode);
                // This value is read only to keep the parcel position in step with the entry
                // layout.
                pout.readInt();
                int componentTag = pout.readInt();
                subtComponent.setSubtComponentTag(componentTag);
                int hdSubtitleFlag = pout.readInt();
                // Only a flag of exactly 1 marks the entry as HD.
                boolean isHdSubtitle = hdSubtitleFlag == 1 ? true : false;
                subtComponent.setHdSubtitleFlag(isHdSubtitle);
                subtList.add(subtComponent);
                Log.d("HiDtvMediaPlayer", "getSubtitleComponents:languageCode = " + languageCode + " type = " + type
                        + " hdSubtitleFlag = " + hdSubtitleFlag);
            }
        }
        return subtList;
    }
}
