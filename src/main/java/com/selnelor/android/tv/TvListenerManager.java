/*
 * Lets many local listeners receive signal-status events while only one callback binder is
 * registered with the service. The first registration creates a Client and adds it to the service;
 * later registrations only join the local list. When the last listener leaves, the Client is
 * removed. LOCK serialises these changes, and Client reads the copy-on-write list without taking
 * the lock.
 */
package com.selnelor.android.tv;

import android.os.RemoteException;

import com.selnelor.android.tv.listener.OnTvEventListener;
import com.selnelor.android.tv.util.LogHelper;

import java.util.concurrent.CopyOnWriteArrayList;

public class TvListenerManager {
    private static final String TAG = "TvListenerManager";
    private static volatile TvListenerManager sInstance = null;
    private final Object LOCK = new Object();
    /**
     * The list is copy-on-write, so Client can iterate a snapshot on a binder thread while
     * listeners are added or removed.
     */
    private CopyOnWriteArrayList<OnTvEventListener> tvListeners;
    private Client tvClient;

    private TvListenerManager() {
        tvListeners = new CopyOnWriteArrayList<>();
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
        TvManager manager = TvManager.getInstance();
        return manager == null ? null : manager.getTvListener();
    }

    /**
     * The first registration that reaches the service creates the Client and adds it there; later
     * ones just join the local list. Always returns true.
     */
    public boolean registerOnTvEventListener(OnTvEventListener listener) {
        // If the service cannot be reached or addClient throws, tvClient stays null but the
        // listener is still added, so the next registration tries again to reach the service.
        synchronized (LOCK) {
            if (tvClient == null) {
                try {
                    ITvListener mService = getService();
                    if (mService != null) {
                        LogHelper.debug("HiTvApp_Service_", TAG, "registerOnTvEventListener");
                        Client client = new Client();
                        mService.addClient("HiTvEventListener", client);
                        tvClient = client;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            tvListeners.add(listener);
        }
        return true;
    }

    public boolean unregisterOnTvEventListener(OnTvEventListener listener) {
        synchronized (LOCK) {
            // The Client is dropped only when the list becomes empty. If the service is
            // unreachable, tvClient is still cleared. If removeClient throws, tvClient is kept.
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

        public void onSignalStatus(int status) throws RemoteException {
            for (OnTvEventListener p : tvListeners) {
                p.onSignalStatus(status);
            }
        }
    }
}
