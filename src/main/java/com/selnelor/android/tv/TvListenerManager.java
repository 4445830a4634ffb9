package com.selnelor.android.tv;

import android.os.RemoteException;

import com.selnelor.android.tv.listener.OnTvEventListener;
import com.selnelor.android.tv.util.LogHelper;

import java.util.ArrayList;

/**
 * Fans a single remote event client out to any number of local listeners, so the service sees one
 * registration per process.
 */
public class TvListenerManager {
    private static final String TAG = "TvListenerManager";
    private static volatile TvListenerManager sInstance = null;
    private final Object LOCK = new Object();
    private ArrayList<OnTvEventListener> tvListeners;
    private Client tvClient;

    private TvListenerManager() {
        tvListeners = new ArrayList<>();
    }

    public static TvListenerManager getInstance() {
        if (sInstance == null) {
            synchronized (TvListenerManager.class) {
                if (sInstance == null) {
                    sInstance = new TvListenerManager();
                }
            }
        }
        return sInstance;
    }

    private static ITvListener getService() {
        return TvManager.getInstance().getTvListener();
    }

    /**
     * Only the first registration creates the Client and adds it to the service; later ones just
     * join the local list. Always returns true.
     */
    public boolean registerOnTvEventListener(OnTvEventListener listener) {
        if (tvClient == null) {
            tvClient = new Client();
            try {
                ITvListener mService = getService();
                if (mService != null) {
                    LogHelper.debug("HiTvApp_Service_", TAG, "registerOnTvEventListener");
                    mService.addClient("HiTvEventListener", tvClient);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        tvListeners.add(listener);
        return true;
    }

    /**
     * The remote client is removed only once the last listener is gone. Clearing tvClient lets the
     * next registration add it again.
     */
    public boolean unregisterOnTvEventListener(OnTvEventListener listener) {
        synchronized (LOCK) {
            tvListeners.remove(listener);
            if (tvListeners.size() == 0 && tvClient != null) {
                try {
                    ITvListener mService = getService();
                    if (mService != null) {
                        LogHelper.debug("HiTvApp_Service_", TAG, "unregisterOnTvEventListener");
                        mService.removeClient("HiTvEventListener", tvClient);
                    }
                    tvClient = null;
                } catch (RemoteException e) {
                    LogHelper.error("HiTvApp_Service_", TAG, e.getMessage());
                }
            }

        }
        return true;
    }

    private class Client extends ITvEventClient.Stub {

        /**
         * The service calls this over binder, so it runs on a binder thread, not the main thread.
         */
        public void onSignalStatus(int arg0) throws RemoteException {
            for (OnTvEventListener p : tvListeners) {
                p.onSignalStatus(arg0);
            }
        }
    }
}
