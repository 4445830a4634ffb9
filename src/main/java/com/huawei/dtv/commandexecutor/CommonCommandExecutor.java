/*
 * Exposes public DTV service controls: preparing and releasing the service and its database,
 * setting the DTV system and network (source) type, attaching or clearing the video surface and
 * display, and reading the stack version. Calls without arguments forward a fixed command id
 * through the inherited helpers. Those needing arguments or a string result build a parcel of
 * interface token, command id and arguments, then send it with invokeex. They read the leading int
 * of the reply and recycle both parcels. Several getters turn a -1 result into a default value
 * rather than returning it.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;
import android.view.Surface;

import com.selnelor.dtv.network.EnNetworkType;

public class CommonCommandExecutor extends CommandExecutor {
    // common
    private static final int CMD_COMM_PREPARE_DTV = CMD_COMMON_BASE + 0x01;
    private static final int CMD_COMM_UNPREPARE_DTV = CMD_COMMON_BASE + 0x02;
    private static final int CMD_COMM_SET_SOURCE_TYPE = CMD_COMMON_BASE + 0x03;
    private static final int CMD_COMM_GET_SOURCE_TYPE = CMD_COMMON_BASE + 0x04;
    private static final int CMD_COMM_GET_LAST_DTV_SOURCE_TYPE = CMD_COMMON_BASE + 0x05;
    private static final int CMD_COMM_GET_SUPPORT_SOURCE_TYPE = CMD_COMMON_BASE + 0x06;
    private static final int CMD_COMM_FACTORY_RESET  = CMD_COMMON_BASE + 0x07;
    private static final int CMD_COMM_GET_STACK_VERSION   = CMD_COMMON_BASE + 0x08;
    private static final int CMD_COMM_RELEASE_DB  = CMD_COMMON_BASE + 0x09;
    private static final int CMD_COMM_RESUME_DB  = CMD_COMMON_BASE + 0x0a;

    // java side commands
    private static final int CMD_COMM_SET_SURFACE  = CMD_JAVA_BASE + CMD_COMMON_BASE + 0x01;
    private static final int CMD_COMM_SET_DISPLAY  = CMD_JAVA_BASE + CMD_COMMON_BASE + 0x02;
    private static final int CMD_COMM_GET_WIND_HANDLE  = CMD_JAVA_BASE + CMD_COMMON_BASE + 0x03;
    private static final int CMD_COMM_CLEAR_DISPLAY  = CMD_JAVA_BASE + CMD_COMMON_BASE + 0x04;
    private static final int CMD_COMM_CLEAR_SURFACE  = CMD_JAVA_BASE + CMD_COMMON_BASE + 0x05;

    private static final int HI_SVR_PVR_MAX_CIPHER_KEY_LEN = 128;
    private static final int TAG_PVR_GET_AUDIO = 1;

    public int commPrepareDTV() {
        Log.d(TAG, "prepareDTV");
        return excuteCommand(CMD_COMM_PREPARE_DTV);
    }

    public int commUnPrepareDTV() {
        Log.d(TAG, "unPrepareDTV");
        return excuteCommand(CMD_COMM_UNPREPARE_DTV);
    }

    public int commReleaseDTVMem() {
        Log.d(TAG, "releaseDTVMem");
        return excuteCommand(CMD_COMM_RELEASE_DB);
    }

    public int commResumeDTVMem() {
        Log.d(TAG, "resumeDTVMem");

        return excuteCommand(CMD_COMM_RESUME_DB);
    }

    /**
     * The system value is the single argument, and the reply's leading int is returned as the
     * status.
     */
    public int commSetDtvSystem(int dtvSystem) {
        Log.d(TAG , "commSetDtvSystem dtvSystem " + dtvSystem);
        int ret = 0;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_COMM_SET_DTV_SYSTEM);
        request.writeInt(dtvSystem);
        invokeex(request, reply);
        ret = reply.readInt();
        request.recycle();
        reply.recycle();
        Log.d(TAG , "commSetDtvSystem  ret:" + ret);
        return ret;
    }

    /**
     * A -1 from the service is reported as 0, so a failed query returns the same value as system
     * 0.
     */
    public int commGetDtvSystem() {
        int iRet = excuteCommandGetII(CMD_COMM_GET_DTV_SYSTEM);
        Log.d(TAG, "commGetDtvSystem = " + iRet);
        if (iRet != -1) {
            return iRet;
        } else {
            Log.e(TAG, "error commGetDtvSystem = " + iRet);
            return 0;
        }
    }

    /**
     * A null type returns -1 before any parcel is obtained; otherwise the enum's numeric value is
     * sent as the argument.
     */
    public int commSetCurrentNetworkType(EnNetworkType networkType) {
        Log.d(TAG , "setCurrentNetworkType type " + networkType);
        if (null == networkType) {
            return CMD_RETURN_VALUE_FAILURE;
        }
        int ret = 0;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_COMM_SET_SOURCE_TYPE);
        request.writeInt(networkType.getValue());
        invokeex(request, reply);
        ret = reply.readInt();
        request.recycle();
        reply.recycle();
        Log.d(TAG , "setCurrentNetworkType  ret:" + ret);
        return ret;
    }

    /**
     * A -1 result maps to EnNetworkType.valueOf(0) rather than being converted.
     */
    public EnNetworkType commGetCurrentNetworkType() {
        int iRet = excuteCommandGetII(CMD_COMM_GET_SOURCE_TYPE);
        Log.d(TAG, "CMD_PM_GetCurrentNetworkType = " + iRet);
        if (iRet != -1) {
            return EnNetworkType.valueOf(iRet);
        } else {
            Log.e(TAG, "error CMD_PM_GetCurrentNetworkType = " + iRet);
            return EnNetworkType.valueOf(0);
        }
    }

    /**
     * Same -1 handling as the current-type query, without the error log.
     */
    public EnNetworkType commGetLastDTVNetworkType() {
        int iRet = excuteCommandGetII(CMD_COMM_GET_LAST_DTV_SOURCE_TYPE);
        Log.d(TAG, "getLastDTVNetworkType = " + iRet);
        if (iRet != -1) {
            return EnNetworkType.valueOf(iRet);
        } else {
            return EnNetworkType.valueOf(0);
        }
    }

    /**
     * Returns success without contacting the service.
     */
    public int commOnWakeup() {
        Log.d(TAG , "dtv commOnWakeup");
        return CMD_RETURN_VALUE_SUCCESS;
    }

    /**
     * Always returns -1; the arguments are only logged.
     */
    public int commSetNetwork(int networkId, int networkType) {
        Log.d(TAG , "setNetwork  id:" + networkId + "type" + networkType);
        Log.e(TAG , "dtv not use this fun, please use other cmd");
        return CMD_RETURN_VALUE_FAILURE;
    }

    /**
     * A non-null surface is attached through the player with the given size, while null clears the
     * surface; the result is whatever that player call returns.
     */
    public int commSetSurface(Surface surface, int width, int height) {
        Log.d(TAG , "setSurface in");
        int ret = CMD_RETURN_VALUE_FAILURE;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        if (null != surface) {
            Log.d(TAG , "setSurface");
            ret = mHiDtvMediaPlayer.setSurface(surface, width, height);
        } else {
            Log.d(TAG , "clear Surface");
            ret = mHiDtvMediaPlayer.clearSurface();
        }
        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * The reply's first int is the window handle itself, not a status.
     */
    private int commgetWindHandle() {
        Log.d(TAG , "getWindHandle");
        int hwind = CMD_RETURN_VALUE_FAILURE;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_COMM_GET_WIND_HANDLE);
        invokeex(request, reply);
        hwind = reply.readInt();
        request.recycle();
        reply.recycle();
        return hwind;
    }

    /**
     * The window handle is fetched first because the player's display call takes it together with
     * the surface.
     */
    public int commsetDisplay(Surface surface) {
        Log.d(TAG , "setDisplay in");
        int hwind = commgetWindHandle();
        return mHiDtvMediaPlayer.dtvSetVideoDisplay(surface, hwind);
    }
    public int commClearDisplay(Surface surface) {
        Log.d(TAG , "clear");
        return mHiDtvMediaPlayer.clearVideoDisplay(surface);
    }

    /**
     * Returns an empty string unless the leading status is 0, in which case the version string
     * follows the status in the reply.
     */
    public String commGetStackVersion() {
        Log.d(TAG , "getStackVersion");
        String strVersion = "";

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_COMM_GET_STACK_VERSION);
        invokeex(request, reply);
        int ret = reply.readInt();
        if (ret == 0) {
            strVersion = reply.readString();
        }
        request.recycle();
        reply.recycle();

        return strVersion;
    }
}
