/*
 * Stand-in for the device's TV service process ("hitvservice"), run under Robolectric. It keeps the
 * TV's source state as the service would, holds the state a run gives the device (source lists,
 * signal, update time, supported attributes), and calls its event clients back. It registers
 * itself with ServiceManager as the device does, and is reached only through binder proxies, as
 * from another process. A run can stop it, as the process dies, until the next install().
 */
package com.selnelor.stubs;

import android.os.RemoteException;
import android.os.ServiceManager;

import com.selnelor.android.tv.ITvEventClient;
import com.selnelor.android.tv.ITvListener;
import com.selnelor.android.tv.ITvService;
import com.selnelor.android.tv.ITvSource;
import com.selnelor.android.tv.ITvTime;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class TvServiceStandIn extends ITvService.Stub {
    public static final int NO_SOURCE = -1;
    private static TvServiceStandIn sInstance;
    private static RemoteBinder sBinder;

    public final Source source = new Source();
    public final Listener listener = new Listener();
    public final Time time = new Time();

    /**
     * Registers the one stand-in of the sandbox ("hitvservice" is cached by TvManager while it
     * lives) and gives it a fresh state.
     */
    public static synchronized TvServiceStandIn install() {
        if (sInstance == null) {
            sInstance = new TvServiceStandIn();
        }
        if (sBinder == null) {
            sBinder = new RemoteBinder(sInstance);
            ServiceManager.addService("hitvservice", sBinder);
        }
        sInstance.source.reset();
        sInstance.listener.clients.clear();
        sInstance.time.updateTime = null;
        return sInstance;
    }

    /** The service process dies: it leaves the service manager and its binder's death is told. */
    public static synchronized void stop() {
        ShadowBinderServiceManager.remove("hitvservice");
        sBinder.die();
        sBinder = null;
    }

    @Override
    public ITvSource getTvSource() {
        return ITvSource.Stub.asInterface(new RemoteBinder(source));
    }

    @Override
    public ITvListener getTvListener() {
        return ITvListener.Stub.asInterface(new RemoteBinder(listener));
    }

    @Override
    public ITvTime getTvTime() {
        return ITvTime.Stub.asInterface(new RemoteBinder(time));
    }

    /** Raises a signal-status change, which the service passes to every client. */
    public void raiseSignalStatus(int status) throws RemoteException {
        for (ITvEventClient client : listener.clients.values()) {
            client.onSignalStatus(status);
        }
    }

    public static class Source extends ITvSource.Stub {
        public int current;
        public int selected;
        public int previous;
        public int bootSource;
        public int focusWindow;
        public boolean fullWindow;
        public String holder;
        public String preHolder;
        public int suspendCount;
        /** The device's state, set by a run. */
        public int[] sourceList;
        public int[] availSourceList;
        public int signalStatus;
        public final Set<String> attributes = new HashSet<>();

        void reset() {
            current = selected = previous = bootSource = NO_SOURCE;
            focusWindow = suspendCount = signalStatus = 0;
            fullWindow = false;
            holder = preHolder = null;
            sourceList = availSourceList = new int[0];
            attributes.clear();
        }

        @Override
        public int getPreSourceId() {
            return previous;
        }

        @Override
        public int selectSource(int source, int nMainWindow, int atvChannelId) {
            if (source != current) {
                previous = current;
            }
            current = selected = source;
            return 0;
        }

        @Override
        public int deselectSource(int source, boolean bDestroy) {
            if (source != current) {
                return 1;
            }
            current = selected = NO_SOURCE;
            return 0;
        }

        @Override
        public int getCurSourceId(int nMainWindow) {
            return current;
        }

        @Override
        public int getSelectSourceId() {
            return selected;
        }

        @Override
        public int setBootSource(int source) {
            bootSource = source;
            return 0;
        }

        @Override
        public int getBootSource() {
            return bootSource;
        }

        @Override
        public int[] getSourceList() {
            return sourceList;
        }

        @Override
        public int[] getAvailSourceList() {
            return availSourceList;
        }

        @Override
        public int getSignalStatus() {
            return signalStatus;
        }

        @Override
        public int setFullWindow(boolean bIsFull) {
            fullWindow = bIsFull;
            return 0;
        }

        @Override
        public boolean isFullWindow() {
            return fullWindow;
        }

        @Override
        public int setFocusWindow(int nMainWindow) {
            focusWindow = nMainWindow;
            return 0;
        }

        @Override
        public void setSourceHolder(String sourceHolder) {
            holder = sourceHolder;
        }

        @Override
        public String getCurSourceHolder() {
            return holder;
        }

        @Override
        public int setPreSourceHolder(String sourceHolder) {
            preHolder = sourceHolder;
            return 0;
        }

        @Override
        public String getPreSourceHolder() {
            return preHolder;
        }

        @Override
        public boolean isAttributeSupport(String attr) {
            return attributes.contains(attr);
        }

        @Override
        public int suspend() {
            suspendCount++;
            return 0;
        }
    }

    public static class Listener extends ITvListener.Stub {
        /** Clients by their binder, each called back through a proxy, as across processes. */
        public final Map<Object, ITvEventClient> clients = new LinkedHashMap<>();

        @Override
        public void addClient(String name, ITvEventClient client) {
            clients.put(client.asBinder(), ITvEventClient.Stub.asInterface(new RemoteBinder(client.asBinder())));
        }

        @Override
        public void removeClient(String name, ITvEventClient client) {
            clients.remove(client.asBinder());
        }
    }

    public static class Time extends ITvTime.Stub {
        public String updateTime;

        @Override
        public String getUpdateTime() {
            return updateTime;
        }
    }
}
