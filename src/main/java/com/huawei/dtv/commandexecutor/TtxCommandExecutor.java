/*
 * Sends teletext and subtitle control commands to a DTV service through the CommandExecutor base
 * class. Show, hide and yes/no queries go through the inherited excuteCommand and
 * excuteCommandGetII helpers. Calls that carry a string or read several reply fields build their
 * own Parcel: the interface token, then the command code, then any argument, sent through
 * invokeex. Each hand-read reply starts with an int status, and payload fields are read only when
 * it is 0. Each Parcel a method obtains is recycled before that method returns normally.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.network.service.TeletextComponent;
import com.selnelor.dtv.play.EnCMDCode;
import com.selnelor.dtv.play.EnTTXRegion;
import com.huawei.dtv.network.service.LocalTeletextComponent;

import java.util.List;

public class TtxCommandExecutor extends CommandExecutor {
    /**
     * Command codes that select each service operation; in hand-built Parcels the code is written
     * right after the interface token and before any argument.
     */
    private static final int CMD_TTX_SHOW = 3329;

    private static final int CMD_TTX_HIDE = 3330;

    private static final int CMD_TTX_IS_SHOW = 3331;

    private static final int CMD_TTX_IS_AVAILABLE = 3332;

    private static final int CMD_TTX_SET_LANGUAGE = 3333;

    private static final int CMD_TTX_GET_LANGUAGE = 3334;

    private static final int CMD_TTX_GET_CURRENT_PAGE = 3335;

    private static final int CMD_TTX_SET_INIT_PAGE = 3336;

    private static final int CMD_TTX_SET_COMMAND = 3337;

    private static final int CMD_TTX_SET_REGION = 3338;

    private static final int CMD_TTX_GET_REGION = 3339;

    private static final int CMD_TTX_GET_LANG_INFO = 3340;

    private static final int CMD_TTX_HBBTV_APP_SHOW = 3341;

    private static final int CMD_TTX_HBBTV_APP_HIDE = 3342;

    private static final int CMD_TTX_HBBTV_APP_IS_SHOW = 3343;

    private static final int CMD_TTX_HBBTV_APP_IS_AVAILABLE = 3344;

    private static final int CMD_TTX_SHOW_SUBTITLE = 3345;

    /**
     * Subtitle query code, kept in this executor because subtGetHohStatus sends it from here.
     */
    private static final int CMD_SUBT_GET_HOH_PREFERRED = 3080;

    /**
     * The flag picks one of two separate command codes rather than travelling as an argument: true
     * sends the show code, false the hide code, and the int result is returned unchanged.
     */
    public int ttxHbbtvAppShow(boolean bAppShow) {
        Log.d("HiDtvMediaPlayer", "ttxHbbtvAppShow(" + bAppShow + ")");
        if (bAppShow) {
            return excuteCommand(CMD_TTX_HBBTV_APP_SHOW);
        } else {
            return excuteCommand(CMD_TTX_HBBTV_APP_HIDE);
        }
    }

    public boolean ttxHbbtvAppIsVisible() {
        Log.d("HiDtvMediaPlayer", "ttxHbbtvAppIsVisible()");
        // Only a result of exactly 1 counts as visible, so 0, an error code or any other value
        // gives false.
        return excuteCommandGetII(CMD_TTX_HBBTV_APP_IS_SHOW) == 1;
    }

    public boolean ttxHbbtvAppIsAvailable() {
        Log.d("HiDtvMediaPlayer", "ttxHbbtvAppIsAvailable()");
        return excuteCommandGetII(CMD_TTX_HBBTV_APP_IS_AVAILABLE) == 1;
    }

    public int ttxShowSubtitle() {
        Log.d("HiDtvMediaPlayer", "ttxShowSubtitle()");
        return excuteCommand(CMD_TTX_SHOW_SUBTITLE);
    }

    public boolean subtGetHohStatus(int playerID) {
        Log.d("HiDtvMediaPlayer", "subtGetHohStatus()");
        // True only when the preferred-status query answers exactly 1.
        return excuteCommandGetII(CMD_SUBT_GET_HOH_PREFERRED) == 1;
    }

    public int ttxShow(boolean bShow) {
        Log.d("HiDtvMediaPlayer", "showTeletext(" + bShow + ")");
        // Same pattern as ttxHbbtvAppShow, where the flag chooses between the show and hide
        // command codes.
        if (bShow) {
            return excuteCommand(CMD_TTX_SHOW);
        } else {
            return excuteCommand(CMD_TTX_HIDE);
        }
    }

    public boolean ttxIsVisible() {
        Log.d("HiDtvMediaPlayer", "isteletextVisible()");
        return excuteCommandGetII(CMD_TTX_IS_SHOW) == 1;
    }

    public boolean ttxIsAvailable() {
        Log.d("HiDtvMediaPlayer", "isTeletextAvailable()");
        return excuteCommandGetII(CMD_TTX_IS_AVAILABLE) == 1;
    }

    /**
     * Builds a TeletextComponent from the current page and falls back to the language-info query
     * when that fails. It returns null when both report a nonzero status.
     */
    public TeletextComponent ttxGetCurrentTeletext() {
        Log.d("HiDtvMediaPlayer", "getCurrentTeletext()");
        LocalTeletextComponent ttxComponent = null;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_TTX_GET_CURRENT_PAGE);
        invokeex(request, reply);
        int ret = reply.readInt();
        // A success reply holds the status, magazine and page, then one more int that is read and
        // dropped. For example, a reply of 0, 1, 100, x yields magazine 1 and page 100.
        if (ret == 0) {
            int magazineNum = reply.readInt();
            int pageNum = reply.readInt();
            reply.readInt();
            ttxComponent = new LocalTeletextComponent();
            ttxComponent.setMagazineNum(magazineNum);
            ttxComponent.setPageNum(pageNum);
            Log.d("HiDtvMediaPlayer", "getCurrentTTXPage, ,magazineNum = " + magazineNum + ",pageNum = " + pageNum);
        } else {
            // The fallback uses its own Parcels so that the first reply is not read again. They
            // are recycled inside this branch because they exist only here.
            Parcel request2 = Parcel.obtain();
            Parcel reply2 = Parcel.obtain();
            request2.writeInterfaceToken("hisi.dtv.IDTVService");
            request2.writeInt(CMD_TTX_GET_LANG_INFO);
            invokeex(request2, reply2);
            int ret2 = reply2.readInt();
            if (ret2 == 0) {
                int magazineNum = reply2.readInt();
                int pageNum = reply2.readInt();
                reply2.readInt();
                ttxComponent = new LocalTeletextComponent();
                ttxComponent.setMagazineNum(magazineNum);
                ttxComponent.setPageNum(pageNum);
                Log.d("HiDtvMediaPlayer",
                        "getCurrentTeletext()  ,magazineNum = " + magazineNum + ",pageNum = " + pageNum);
            }
            request2.recycle();
            reply2.recycle();
        }
        if (ttxComponent != null) {
            // The language comes from a second round trip through ttxGetLang, so the component
            // gets an empty string when that query fails.
            ttxComponent.setLanguageCode(ttxGetLang());
        }
        request.recycle();
        reply.recycle();
        return ttxComponent;
    }

    public List<TeletextComponent> ttxGetComponents() {
        Log.d("HiDtvMediaPlayer", "getTeletextList() not used.");
        return null;
    }

    public int setTTXRegion(EnTTXRegion enTTXRegion) {
        // A null region returns -1 before any Parcel is obtained, so nothing needs recycling.
        if (enTTXRegion == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "ttxSetRegion(" + enTTXRegion + ")");
        int ret = 0;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_TTX_SET_REGION);
        request.writeInt(enTTXRegion.getValue());
        invokeex(request, reply);
        ret = reply.readInt();
        // A nonzero status is logged and also returned to the caller.
        if (ret != 0) {
            Log.e("HiDtvMediaPlayer", "ttxSetRegion fail, ret = " + ret);
        }
        request.recycle();
        reply.recycle();
        return ret;
    }

    public EnTTXRegion getTTXRegion() {
        // TTX_REGION_BUTT is the result whenever the status is nonzero, because the region int is
        // read only after a 0 status.
        EnTTXRegion enRegion = EnTTXRegion.TTX_REGION_BUTT;
        int ret = 0;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_TTX_GET_REGION);
        invokeex(request, reply);
        ret = reply.readInt();
        if (ret == 0) {
            int region = reply.readInt();
            enRegion = EnTTXRegion.valueOf(region);
        }
        request.recycle();
        reply.recycle();
        Log.d("HiDtvMediaPlayer", "ttxGetRegion(" + enRegion + ")");
        return enRegion;
    }

    public int ttxSetLang(String primaryTTXLang) {
        Log.d("HiDtvMediaPlayer", "setTtxLang(" + primaryTTXLang + ")");
        int ret = 0;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_TTX_SET_LANGUAGE);
        // The language string is the only argument after the command code.
        request.writeString(primaryTTXLang);
        invokeex(request, reply);
        ret = reply.readInt();
        if (ret != 0) {
            Log.e("HiDtvMediaPlayer", "setSubtitleLanguage fail, ret = " + ret);
        }
        request.recycle();
        reply.recycle();
        return ret;
    }

    public int ttxSetCommand(EnCMDCode code) {
        // A null code returns -1 without sending anything. Otherwise the enum's int value is
        // passed to the service as the command's argument.
        if (code == null) {
            return -1;
        }
        return excuteCommand(CMD_TTX_SET_COMMAND, code.getValue());
    }

    public String ttxGetLang() {
        Log.d("HiDtvMediaPlayer", "getTtxLang");
        // Starts empty so that a failed query returns an empty string rather than null.
        String teletextLanguage = "";
        int ret = 0;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_TTX_GET_LANGUAGE);
        invokeex(request, reply);
        ret = reply.readInt();
        if (ret == 0) {
            teletextLanguage = reply.readString();
        }
        request.recycle();
        reply.recycle();
        return teletextLanguage;
    }
}
