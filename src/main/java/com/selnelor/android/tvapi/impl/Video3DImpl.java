/*
 * Forwards each 3D video setting (mode, left/right swap, depth, view, 3D-to-2D and the enabled
 * status) to the shared HitvManager as a set or get command keyed by an EnumSystemCmd value, logs
 * the call and returns the raw result. Setters pass their argument straight through and return the
 * command's result code. Getters that return booleans treat a result of exactly 1 as true. One
 * instance is created lazily and shared by all callers.
 */
package com.selnelor.android.tvapi.impl;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.Video3D;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.util.HiMwLogTool;

public class Video3DImpl extends Video3D {
    private static final String TAG = "HiMW_Video3DImpl";
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * instance, not a partly constructed one.
     */
    private static volatile Video3DImpl tv3Dinstance = null;

    private long mNativeContext;

    public static Video3DImpl getInstance() {
        if (tv3Dinstance == null){
            synchronized (Video3DImpl.class){
                // Checked again under the lock because another thread may have created the
                // instance between the first check and acquiring the lock.
                if (tv3Dinstance == null){
                   tv3Dinstance = new Video3DImpl();
                }
            }
        }
        HiMwLogTool.debug(TAG, "Video3DImpl" + "  :" + tv3Dinstance);
        return tv3Dinstance;
    }

    private Video3DImpl() {
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * Builds the log suffix for set commands, treating only 0 as success; for example ret = -1
     * gives ", execute failed   ret = -1".
     */
    private String retStatu(int ret) {
        StringBuilder msg = new StringBuilder();
        msg.append(", execute ")
           .append((0 == ret) ? "successed" : "failed")
           .append("   ret = ").append(ret);
        return msg.toString();
    }

    @Override
    public int set3dMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_3D_SET3DMODE, mode);
        HiMwLogTool.info(TAG, "mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
    public int get3dMode() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_3D_GET3DMODE);
        HiMwLogTool.info(TAG, "mode:" + ret);
        return ret;
    }

    @Override
    public int switchLR(boolean onoff) {
        // The command takes an int, so true is sent as 1 and false as 0, matching the 1 test in
        // getSwitchLR.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_3D_SETSWITCHLR, ((onoff==true ? 1 : 0)) );
        HiMwLogTool.info(TAG, "enable:" + onoff + retStatu(ret));
        return ret;
    }

    @Override
    public boolean getSwitchLR() {
        int ret =HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_3D_GETSWITCHLR);
        HiMwLogTool.info(TAG, "enable:"+ ((1==ret)) );
        // Any result other than 1, including an error code, is reported as false.
        return (1==ret);
    }

    @Override
    public int setDepth(int depth) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_3D_SETDEPTH, depth);
        HiMwLogTool.info(TAG, "depth:" + depth + retStatu(ret));
        return ret;
    }

    @Override
    public int getDepth() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_3D_GETDEPTH);
        HiMwLogTool.info(TAG, "depth:" + ret);
        return ret;
    }

    @Override
    public int setView(int view) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_3D_SETVIEW, view);
        HiMwLogTool.info(TAG, "view:" + view + retStatu(ret));
        return ret;
    }

    @Override
    public int getView() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_3D_GETVIEW);
        HiMwLogTool.info(TAG, "view:" + ret);
        return ret;
    }

    @Override
    public int set3dto2d(int mode){
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_3D_SET3DTO2D, mode);
        HiMwLogTool.info(TAG, "mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
    public boolean get3dto2d(){
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_3D_GET3DTO2D);
        HiMwLogTool.info(TAG, "mode:" + ret);
        return 1 == ret;
    }

    @Override
    public boolean is3dEnable() {
        int ret =HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_3D_GET3DSTATUS);
        HiMwLogTool.info(TAG, "enable:" + (1==ret));
        return (1==ret);
    }

}
