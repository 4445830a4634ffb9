/*
 * Sends Ginga application commands to the DTV service. Each method writes the interface token, a
 * command code and any arguments into a request parcel, sends it with the inherited invokeExGinga,
 * reads the first reply int as the result and recycles both parcels. Most methods return that int
 * unchanged. Key dispatch turns it into a boolean, and the app-list call decodes a counted list of
 * names.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * Ginga命令执行器。
 */
public class GingaCommandExecutor extends CommandExecutor {
    /**
     * 分发用户输入命令
     */
    private static final int CMD_GINGA_DISPATCH_KEY = 4353;
    /**
     * Ginga初始化
     */
    private static final int CMD_GINGA_INIT = 4354;
    /**
     * Ginga去初始化
     */
    private static final int CMD_GINGA_DEINIT = 4355;
    /**
     * 获取Ginga能够播放的应用列表
     */
    private static final int CMD_GINGA_GET_APP_LIST = 4356;
    /**
     * 启动Ginga应用
     */
    private static final int CMD_GINGA_START_APP = 4357;
    /**
     * 设置图形层显示
     */
    private static final int CMD_GINGA_SET_GRAPHIC_SURFACE = 4358;
    /**
     * 取消图形层显示
     */
    private static final int CMD_GINGA_CLEAR_GRAPHIC_SURFACE = 4359;

    /**
     * 激活Ginga应用上下文
     */
    private static final int CMD_GINGA_ACTIVE = 4360;

    /**
     * 去激活Ginga上下文
     */
    private static final int CMD_GINGA_DEACTIVE = 4361;

    /**
     * 分发键值
     * @param keyCode 键值
     * @param bPressed 是否按下
     * @return 是否分发成功
     */
    public boolean gingaDispatchKey(int keyCode, boolean bPressed) {
        // A pressed key is sent as 1 and a released key as 0.
        int tmp = (bPressed == true)? 1: 0;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_GINGA_DISPATCH_KEY);

        request.writeInt(keyCode);
        request.writeInt(tmp);

        Parcel reply = Parcel.obtain();
        invokeExGinga(request, reply);
        int ret = reply.readInt();
        // Success here means a reply of exactly 1, unlike the int-returning methods, which pass
        // the raw status through.
        boolean bRet = ((1 == ret) ? true : false);
        request.recycle();
        reply.recycle();
        return bRet;
    }

    /**
     * Ginga一次性初始化
     * @return 执行结果
     */
    public int gingaInit() {
        // Init, deinit, activate and deactivate send only the command code and return the raw
        // reply int.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");        
        request.writeInt(CMD_GINGA_INIT);
        invokeExGinga(request, reply);
        int ret = reply.readInt();
        request.recycle();
        reply.recycle();
        return ret;
    }
    /**
     * 销毁gingaInit()里执行的相关操作
     * @return 执行结果
     */
    public int gingaDeinit() {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");        
        request.writeInt(CMD_GINGA_DEINIT);
        invokeExGinga(request, reply);
        int ret = reply.readInt();
        request.recycle();
        reply.recycle();
        return ret;
    }
    
    /**
     * 激活Ginga
     * @return 执行结果
     */
    public int gingaActive() {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_GINGA_ACTIVE);
        invokeExGinga(request, reply);
        int ret = reply.readInt();
        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * 去激活Ginga
     * @return 执行结果
     */
    public int gingaDeActive() {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");        
        request.writeInt(CMD_GINGA_DEACTIVE);
        invokeExGinga(request, reply);
        int ret = reply.readInt();
        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * 设置Ginga图形层Surface显示<br>设置surface为null时取消图形层显示
     * @param surface
     * @return 执行结果
     */
    public int gingaSetGraphicSurface(Surface surface) {
        Log.d("HiDtvMediaPlayer", "SetGraphicSurface in");
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        int ret;
        // A non-null surface is flattened into the request after the set command, while null sends
        // the clear command with no payload. The same entry point therefore both shows and removes
        // the graphic layer.
        if (surface != null) {
            Log.d("HiDtvMediaPlayer", "SetGraphicSurface");
            request.writeInt(CMD_GINGA_SET_GRAPHIC_SURFACE);
            surface.writeToParcel(request, 0);
            invokeExGinga(request, reply);
            ret = reply.readInt();
        } else {
            request.writeInt(CMD_GINGA_CLEAR_GRAPHIC_SURFACE);
            invokeExGinga(request, reply);
            ret = reply.readInt();
        }
        request.recycle();
        reply.recycle();
        return ret;
    }
    /**
     * 获取Ginga当前可执行的应用列表
     * @return 应用列表
     */
    public List<String> gingaGetAppList() {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        List<String> tempStringList = new ArrayList<String>();

        request.writeInterfaceToken("hisi.dtv.IDTVService");        
        request.writeInt(CMD_GINGA_GET_APP_LIST);
        invokeExGinga(request, reply);
        int ret = reply.readInt();
        // On a non-zero status an empty list, never null, is returned, and both parcels are
        // recycled before the early return.
        if (ret != 0) {
            request.recycle();
            reply.recycle();
            return tempStringList;
        }

        // Names arrive as a count followed by that many strings; a count of 0 or less yields an
        // empty list.
        int appNameCount = reply.readInt();
        for (int i = 0; i < appNameCount; ++i) {
            String appName = reply.readString();
            tempStringList.add(appName);
        }

        request.recycle();
        reply.recycle();
        return tempStringList;
    }

    /**
     * 启动Ginga应用
     * @param appName 应用名称
     * @return 执行结果
     */
    public int startGingaApp(String appName) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        List<String> tempStringList = new ArrayList<String>();

        request.writeInterfaceToken("hisi.dtv.IDTVService");        
        request.writeInt(CMD_GINGA_START_APP);
        // The app name is written as a string after the command, and the raw reply int is
        // returned.
        request.writeString(appName);
        invokeExGinga(request, reply);
        int ret = reply.readInt();
        request.recycle();
        reply.recycle();
        return ret;

    }
}
