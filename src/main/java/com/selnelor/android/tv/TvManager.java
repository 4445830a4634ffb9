/*
 * Connects to the system service registered as "hitvservice" and keeps one TvManager that wraps it
 * as an ITvService. Each sub-service binder is fetched lazily and cached in a static field. When
 * the service process dies, the death recipient clears the instance and all three caches, so the
 * next getInstance looks the service up again and relinks.
 */
package com.selnelor.android.tv;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.selnelor.android.tv.util.LogHelper;

public class TvManager {
    private static final String TAG = "TvManager";
    private static volatile TvManager sInstance = null;
    private static ITvSource sSourceService = null;
    private static ITvListener sListenerService = null;
    private static ITvTime sTimeService = null;
    private ITvService mService = null;

    private static IBinder.DeathRecipient sDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            LogHelper.warning("HiTvApp_Service_", TAG, "Tv service dead");
            // These fields are static, so clearing them here affects every caller, including code
            // that still holds the old TvManager.
            sInstance = null;
            sListenerService = null;
            sSourceService = null;
            sTimeService = null;
        }
    };

    private TvManager(ITvService s) {
        mService = s;
    }

    public static TvManager getInstance() {
        if (sInstance == null) {
            synchronized (TvManager.class) {
                if (sInstance == null) {
                    // Polls up to 60 more times with 10 ms sleeps, roughly 600 ms in all, before
                    // giving up. If the service is still missing, null is returned and the next
                    // call starts over. An interrupt is caught and polling continues.
                    IBinder b = ServiceManager.getService("hitvservice");
                    int count = 0;
                    LogHelper.debug("HiTvApp_Service_", TAG, "Tv Manager get IBinder ServiceManager.getService(hitvservice) = " + b);

                    //Wait briefly while TvService is restarting
                    while (null == b && count < 60) {
                        LogHelper.debug("HiTvApp_Service_", TAG, "waiting for HiTvService restart, count=" + count);
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        b = ServiceManager.getService("hitvservice");
                        count++;
                    }
                    if (b != null) {
                        try {
                            LogHelper.debug("HiTvApp_Service_", TAG, "Tv Manager linkToDeath");
                            // If the binder is already dead, linkToDeath throws, sInstance stays
                            // null, and the lookup is repeated on the next call.
                            b.linkToDeath(sDeathRecipient, 0);
                            ITvService service = ITvService.Stub.asInterface(b);
                            sInstance = new TvManager(service);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return sInstance;
    }

    public ITvSource getTvSource() {
        // A RemoteException leaves the cache null, so this method returns null and the next call
        // asks the service again. The same holds for the other two getters.
        if (sSourceService == null) {
            try {
                sSourceService = mService.getTvSource();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return sSourceService;
    }

    public ITvListener getTvListener() {
        if (sListenerService == null) {
            try {
                sListenerService = mService.getTvListener();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return sListenerService;
    }

    public ITvTime getTvTime() {
        if (sTimeService == null) {
            try {
                sTimeService = mService.getTvTime();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return sTimeService;
    }
}
