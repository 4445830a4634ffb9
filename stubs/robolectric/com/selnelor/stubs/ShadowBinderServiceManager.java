/*
 * Stand-in for the device's service manager under Robolectric: Robolectric ignores
 * ServiceManager.addService, so this shadow keeps the binders that host stand-ins add (such as the
 * TV service's "hitvservice") and hands them out, falling back to Robolectric's own services.
 */
package com.selnelor.stubs;

import android.os.IBinder;
import android.os.ServiceManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowBinderServiceManager extends ShadowServiceManager {
    private static final Map<String, IBinder> sAdded = new ConcurrentHashMap<>();

    @Implementation
    protected static void addService(String name, IBinder service) {
        sAdded.put(name, service);
    }

    /** A service that stops leaves the service manager. */
    public static void remove(String name) {
        sAdded.remove(name);
    }

    @Implementation
    protected static IBinder getService(String name) {
        IBinder b = sAdded.get(name);
        return b != null ? b : ShadowServiceManager.getService(name);
    }

    @Implementation
    protected static IBinder checkService(String name) {
        IBinder b = sAdded.get(name);
        return b != null ? b : ShadowServiceManager.checkService(name);
    }
}
