/*
 * Gives clients one object for selecting and querying TV input sources, windows and source
 * holders. Each remote call looks up the ITvSource again through TvManager and passes the
 * service's result back unchanged. When the service is unreachable or the call throws
 * RemoteException, a fixed fallback is returned instead: RET_FAIL, an empty array, false or the
 * text "null". The select-back flag is local state and is never sent to the service. The
 * media-output methods bypass the service and go to the audio platform.
 */
package com.selnelor.android.tv;

import android.content.Context;
import android.os.RemoteException;

import com.selnelor.android.tv.util.LogHelper;

import java.util.Optional;

public class TvSourceManager {
    public static final int RET_SUCCESS = 0;
    public static final int RET_NO_CHANGE = 1;
    /**
     * This class also returns RET_FAIL for its own failures, so a -1 from the service cannot be
     * told apart from "service unreachable".
     */
    public static final int RET_FAIL = -1;
    private static final String TAG = "TvSourceManager";
    private static volatile TvSourceManager sInstance = null;
    /**
     * A plain field, not volatile and not locked. It is set by callers and cleared by both
     * selectSource overloads.
     */
    private boolean mIsSelectBack = false;

    private TvSourceManager() {
    }

    public static TvSourceManager getInstance() {
        if (sInstance == null) {
            synchronized (TvSourceManager.class) {
                if (sInstance == null) {
                    sInstance = new TvSourceManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Looked up on every call, so a restarted service is picked up once TvManager has dropped its
     * cache. Null while the service cannot be reached.
     */
    private static ITvSource getService() {
        TvManager manager = TvManager.getInstance();
        return manager == null ? null : manager.getTvSource();
    }

    public int getPreSourceId() {
        LogHelper.debug("HiTvApp_Service_", TAG, "getPreSourceId");
        try {
            ITvSource mService = getService();
            return mService == null ? RET_FAIL : mService.getPreSourceId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return RET_FAIL;
    }

    public int selectSource(int source, int nMainWindow) {
        LogHelper.debug("HiTvApp_Service_", TAG, "selectSource source = " + source);
        try {
            ITvSource mService = getService();
            // The tag is cleared before the remote call, so it is reset even when the service is
            // null and RET_FAIL is returned.
            setSelectBackTag(false);
            // Passes -1 for the ATV channel id. Only the three-argument overload sends a real id.
            return mService == null ? RET_FAIL : mService.selectSource(source, nMainWindow, -1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return RET_FAIL;
    }


    public int selectSource(int source, int nMainWindow, int atvChannelId) {
        LogHelper.debug("HiTvApp_Service_", TAG, "selectSource source = " + source + ", atvChannelId = " + atvChannelId);
        try {
            ITvSource mService = getService();
            setSelectBackTag(false);
            return mService == null ? RET_FAIL : mService.selectSource(source, nMainWindow, atvChannelId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return RET_FAIL;
    }
    
    public int deselectSource(int source, boolean bDestroy) {
        LogHelper.debug("HiTvApp_Service_", TAG, "deselectSource source = " + source);
        try {
            ITvSource mService = getService();
            return mService == null ? RET_FAIL : mService.deselectSource(source, bDestroy);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return RET_FAIL;
    }

    public int getCurSourceId(int nMainWindow) {
        LogHelper.debug("HiTvApp_Service_", TAG, "getCurSourceId");
        try {
            ITvSource mService = getService();
            return mService == null ? RET_FAIL : mService.getCurSourceId(nMainWindow);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return RET_FAIL;
    }

    public int getSelectSourceId() {
        LogHelper.debug("HiTvApp_Service_", TAG, "getSelectSourceId");
        try {
            ITvSource mService = getService();
            return mService == null ? RET_FAIL : mService.getSelectSourceId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return RET_FAIL;
    }

    public int setBootSource(int source) {
        LogHelper.debug("HiTvApp_Service_", TAG, "setBootSource source = " + source);
        try {
            ITvSource mService = getService();
            return mService == null ? RET_FAIL : mService.setBootSource(source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return RET_FAIL;
    }

    public int getBootSource() {
        LogHelper.debug("HiTvApp_Service_", TAG, "getBootSource");
        try {
            ITvSource mService = getService();
            return mService == null ? RET_FAIL : mService.getBootSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return RET_FAIL;
    }

    public int[] getSourceList() {
        LogHelper.debug("HiTvApp_Service_", TAG, "getSourceList");
        try {
            ITvSource mService = getService();
            // On failure a new empty array is returned, never null. An array from the service is
            // returned as given.
            return mService == null ? new int[0] : mService.getSourceList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return new int[0];
    }

    public int[] getAvailSourceList() {
        LogHelper.debug("HiTvApp_Service_", TAG, "getAvailSourceList");
        try {
            ITvSource mService = getService();
            return mService == null ? new int[0] : mService.getAvailSourceList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return new int[0];
    }

    public int getSignalStatus() {
        LogHelper.debug("HiTvApp_Service_", TAG, "getSignalStatus");
        try {
            ITvSource mService = getService();
            return mService == null ? RET_FAIL : mService.getSignalStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return RET_FAIL;
    }

    public int setFullWindow(boolean bIsFull) {
        LogHelper.debug("HiTvApp_Service_", TAG, "setFullWindow isFullScreen" + bIsFull);
        try {
            ITvSource mService = getService();
            return mService == null ? RET_FAIL : mService.setFullWindow(bIsFull);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return RET_FAIL;
    }

    public boolean isFullWindow() {
        LogHelper.debug("HiTvApp_Service_", TAG, "isFullScreen");
        try {
            ITvSource mService = getService();
            // false is returned both when the window is not full and when the service fails, so
            // callers cannot tell the two apart.
            return mService == null ? false : mService.isFullWindow();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int setFocusWindow(int nMainWindow) {
        LogHelper.debug("HiTvApp_Service_", TAG, "setFocusWindow");
        try {
            ITvSource mService = getService();
            return mService == null ? RET_FAIL : mService.setFocusWindow(nMainWindow);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return RET_FAIL;
    }


    /**
     * Returns nothing, so a failure shows only in the log. A null service is logged as an error,
     * and a RemoteException prints a stack trace.
     */
    public void setSourceHolder(String sourceHolder) {
        LogHelper.debug("HiTvApp_Service_", TAG, "setSourceHolder holder = " + sourceHolder);
        try {
            ITvSource mService = getService();
            if (mService != null) {
                mService.setSourceHolder(sourceHolder);
            } else {
                LogHelper.error("HiTvApp_Service_", TAG, "setSourceHolder service is null");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getSourceHolder() {
        LogHelper.debug("HiTvApp_Service_", TAG, "getSourceholder");
        try {
            ITvSource mService = getService();
            Optional<ITvSource> opService = Optional.ofNullable(mService);
            if (opService.isPresent()) {
                // The name differs from the remote method: this method returns the service's
                // current source holder.
                return opService.get().getCurSourceHolder();
            } else {
                // On failure this returns the four-letter text "null", not a null reference.
                // Callers that compare with null never see the failure.
                return "null";
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "null";
    }

    public int setPreSourceHolder(String sourceHolder) {
        LogHelper.debug("HiTvApp_Service_", TAG, "setPreSourceHolder holder = " + sourceHolder);
        try {
            ITvSource mService = getService();
            return mService == null ? RET_FAIL : mService.setPreSourceHolder(sourceHolder);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return RET_FAIL;
    }

    public String getPreSourceHolder() {
        LogHelper.debug("HiTvApp_Service_", TAG, "getPreSourceHolder");
        try {
            ITvSource mService = getService();
            Optional<ITvSource> opService = Optional.ofNullable(mService);
            if (opService.isPresent()) {
                return opService.get().getPreSourceHolder();
            } else {
                return "null";
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "null";
    }

    public boolean isAttributeSupport(String attr) {
        LogHelper.debug("HiTvApp_Service_", TAG, "isAttributeSupport");
        try {
            ITvSource mService = getService();
            // false here also covers an unreachable service, not only an unsupported attribute.
            return mService == null ? false : mService.isAttributeSupport(attr);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int suspend() {
        LogHelper.debug("HiTvApp_Service_", TAG, "suspend");
        try {
            ITvSource mService = getService();
            return mService == null ? RET_FAIL : mService.suspend();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return RET_FAIL;
    }

    /**
    * set select back flag
    */
    public void setSelectBackTag(boolean tag) {
        // Sets the flag and logs it. Nothing is sent to the service.
        mIsSelectBack = tag;
        LogHelper.debug("HiTvApp_Service_", TAG, "set SelectBack Tag = " + tag);
    }

    /**
    * get select back flag
    */
    public boolean getSelectBackTag() {
        LogHelper.debug("HiTvApp_Service_", TAG, "get SelectBack Tag = " + mIsSelectBack);
        return mIsSelectBack;

    }

    public static int setMediaOutDevice(int config, Context context) {
        // Needs a Context because the audio platform looks up the AudioManager from it. The call
        // does not use the TV service, so it works while the TV service is down.
        return AudioInterfacePlatform.setMediaOutDevice(config, context);
    }

    public static int getMediaOutDevice(Context context) {
        // The platform value is read as the text after '=' with ';' removed. For example,
        // "media_out_device=2;" gives 2. Text that is not a number throws NumberFormatException,
        // which is not caught.
        return AudioInterfacePlatform.getMediaOutDevice(context);
    }
}
