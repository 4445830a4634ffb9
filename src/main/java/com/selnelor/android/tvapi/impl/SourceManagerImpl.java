/*
 * Implements SourceManager as a lazily created singleton that turns each call into a HitvManager
 * request. Set commands take int arguments, with booleans sent as 1 or 0, and the timing query
 * goes through invoke with Parcels. Every method logs the middleware's result code, and all but
 * getTimingInfo return that code unchanged.
 */
package com.selnelor.android.tvapi.impl;

import android.os.Parcel;
import android.view.Surface;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.SourceManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.util.HiMwLogTool;
import com.selnelor.android.tvapi.vo.RectInfo;
import com.selnelor.android.tvapi.vo.TimingInfo;

public class SourceManagerImpl extends SourceManager {
    private static final String TAG = "HiMW_SourceManagerImpl";
    private static volatile SourceManagerImpl sourceManagerInstance = null;

    public static SourceManagerImpl getInstance() {
        if (sourceManagerInstance == null) {
            synchronized (SourceManagerImpl.class) {
                if (sourceManagerInstance == null) {
                    sourceManagerInstance = new SourceManagerImpl();
                }
            }
        }
        return sourceManagerInstance;
    }

    private SourceManagerImpl() {
    }

    @Override
    public int selectSource(int source, int window) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_SELECTSOURCE, source, window);
        HiMwLogTool.info(TAG, "selectSource source:" + source + ", window:" + window + ", ret = " + ret);
        return ret;
    }

    @Override
    public int deselectSource(int source, boolean destroy) {
        // destroy goes to the middleware as 1 for true and 0 for false.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_DESELECTSOURCE, source, destroy ? 1 : 0);
        HiMwLogTool.info(TAG, "deselectSource source:" + source + ", destroy:" + destroy + ", ret = " + ret);
        return ret;
    }

    /**
     * Request layout: the command, x, y, w, h, the window and the flag as 1/0.
     */
    @Override
    public int setWindowRect(RectInfo rect, int window, boolean flag) {
        // rect must not be null, because its getters run before the command is sent; a 1920x1080
        // window at 0,0 sends 0, 0, 1920, 1080.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_SETWINDOWRECT,
                rect.getX(), rect.getY(), rect.getW(), rect.getH(), window, flag ? 1 : 0);
        HiMwLogTool.info(TAG, "setWindowRect (" + rect.getX() + "," + rect.getY() + "," + rect.getW() + "x" + rect.getH()
                + "), window:" + window + ", ret = " + ret);
        return ret;
    }

    /**
     * Reply layout, as in the timing event: width, height, frame rate, interlace, HDMI format, 3D
     * format, colour space, MHL.
     */
    @Override
    public TimingInfo getTimingInfo() {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInt(EnumSystemCmd.CMD_SOURCE_GETTIMMINGINFO);
        int ret = HitvManager.getInstance().invoke(request, reply);
        TimingInfo timingInfo = new TimingInfo();
        // On a nonzero result the reply is not read, and the returned TimingInfo keeps its
        // defaults of 0 for ints and false for booleans, so callers still get an object and never
        // null.
        if (ret == 0) {
            // The reads must follow the reply order exactly, because a Parcel is read in sequence;
            // swapping two lines would put each value in the other's field.
            timingInfo.setiWidth(reply.readInt());
            timingInfo.setiHeight(reply.readInt());
            timingInfo.setiFrame(reply.readInt());
            // Any nonzero int counts as interlaced, so 1 and 2 both give true.
            timingInfo.setbInterlace(reply.readInt() != 0);
            timingInfo.setiHDMIFmt(reply.readInt());
            timingInfo.setI3dFmt(reply.readInt());
            timingInfo.setiColorSpace(reply.readInt());
            timingInfo.setbMHL(reply.readInt() != 0);
        }
        HiMwLogTool.info(TAG, "getTimingInfo " + timingInfo.getiWidth() + "x" + timingInfo.getiHeight() + ", ret = " + ret);
        // Recycled only after every read and the log line.
        request.recycle();
        reply.recycle();
        return timingInfo;
    }

    @Override
    public int setVideoDisplay(Surface surface) {
        int ret = HitvManager.getInstance().setVideoDisplay(surface);
        HiMwLogTool.info(TAG, "setVideoDisplay ret = " + ret);
        return ret;
    }
}
