/*
 * Forwards requests for the update time to the TV service through a lazily created singleton. When
 * the service cannot be reached or the call fails, the placeholder "--:--" is returned instead.
 */
package com.selnelor.android.tv;

import android.os.RemoteException;

public class TvTimeManager {
    private static final String DEFAULT_TIME = "--:--";
    private static final String TAG = "TvTimeManager";
    private static volatile TvTimeManager sInstance = null;

    public static TvTimeManager getInstance() {
        if (sInstance == null) {
            synchronized (TvTimeManager.class) {
                if (sInstance == null) {
                    sInstance = new TvTimeManager();
                }
            }
        }
        return sInstance;
    }

    private static ITvTime getService() {
        TvManager manager = TvManager.getInstance();
        return manager == null ? null : manager.getTvTime();
    }

    /**
     * The placeholder is returned both for a null service and for a RemoteException. A string from
     * the service is passed through as given.
     */
    public String getUpdateTime() {
        try {
            ITvTime mService = getService();
            return mService == null ? DEFAULT_TIME : mService.getUpdateTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return DEFAULT_TIME;
    }
}
