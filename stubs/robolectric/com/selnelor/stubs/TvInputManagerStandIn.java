/*
 * Stand-in for the TV input framework (the TV input manager service, which Robolectric lacks),
 * run under Robolectric. It keeps the TvInputInfos that TV input services hand it (hardware
 * inputs and HDMI-CEC child inputs), answers getTvInputInfo and getTvInputList, keeps the
 * registered manager callbacks and tells them when an input is added or removed. It also plays
 * the framework's part towards a TvInputService: binding it, passing hardware and CEC devices, and
 * opening sessions whose callbacks are recorded.
 */
package com.selnelor.stubs;

import android.content.Context;
import android.content.Intent;
import android.media.tv.ITvInputManager;
import android.media.tv.ITvInputManagerCallback;
import android.media.tv.ITvInputService;
import android.media.tv.ITvInputServiceCallback;
import android.media.tv.ITvInputSession;
import android.media.tv.ITvInputSessionCallback;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputService;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowServiceManager;

public class TvInputManagerStandIn implements java.lang.reflect.InvocationHandler {
    private static TvInputManagerStandIn sInstance;

    public final Map<String, TvInputInfo> inputs = new LinkedHashMap<>();
    public final List<ITvInputManagerCallback> callbacks = new ArrayList<>();
    private final ITvInputManager mService = StandInProxy.create(ITvInputManager.class, this);

    /** Registers the one stand-in of the sandbox under Context.TV_INPUT_SERVICE, with no inputs. */
    public static synchronized TvInputManagerStandIn install() {
        if (sInstance == null) {
            sInstance = new TvInputManagerStandIn();
        }
        sInstance.inputs.clear();
        sInstance.callbacks.clear();
        ShadowServiceManager.addBinderService(Context.TV_INPUT_SERVICE, ITvInputManager.class, sInstance.mService);
        return sInstance;
    }

    @Override
    public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws RemoteException {
        switch (method.getName()) {
            case "getTvInputList":
                return new ArrayList<>(inputs.values());
            case "getTvInputInfo":
                return inputs.get((String) args[0]);
            case "registerCallback":
                callbacks.add((ITvInputManagerCallback) args[0]);
                return null;
            case "unregisterCallback":
                callbacks.remove((ITvInputManagerCallback) args[0]);
                return null;
            default:
                return StandInProxy.UNHANDLED;
        }
    }

    private void addInput(TvInputInfo info) throws RemoteException {
        inputs.put(info.getId(), info);
        for (ITvInputManagerCallback callback : new ArrayList<>(callbacks)) {
            callback.onInputAdded(info.getId());
        }
    }

    private void removeInput(String inputId) throws RemoteException {
        if (inputs.remove(inputId) != null) {
            for (ITvInputManagerCallback callback : new ArrayList<>(callbacks)) {
                callback.onInputRemoved(inputId);
            }
        }
    }

    /**
     * Binds a TV input service as the framework does and registers for the inputs it adds and
     * removes.
     */
    public ITvInputService bind(TvInputService service) throws RemoteException {
        ITvInputService binder = ITvInputService.Stub.asInterface(service.onBind(new Intent(TvInputService.SERVICE_INTERFACE)));
        binder.registerCallback(new ITvInputServiceCallback.Stub() {
            @Override
            public void addHardwareInput(int deviceId, TvInputInfo inputInfo) throws RemoteException {
                addInput(inputInfo);
            }

            @Override
            public void addHdmiInput(int id, TvInputInfo inputInfo) throws RemoteException {
                addInput(inputInfo);
            }

            @Override
            public void removeHardwareInput(String inputId) throws RemoteException {
                removeInput(inputId);
            }
        });
        return binder;
    }

    /** The framework's session callback: it keeps the session and records each call it gets. */
    public static class SessionCallback implements java.lang.reflect.InvocationHandler {
        public final List<String> calls = new ArrayList<>();
        public ITvInputSession session;
        /** The arguments of the last call of each callback method. */
        public final Map<String, Object[]> lastArgs = new LinkedHashMap<>();
        public final IBinder binder = new Binder();

        public SessionCallback() {
            ((Binder) binder).attachInterface(StandInProxy.create(ITvInputSessionCallback.class, this),
                    "android.media.tv.ITvInputSessionCallback");
        }

        @Override
        public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
            if (method.getName().equals("onSessionCreated")) {
                session = (ITvInputSession) args[0];
            }
            lastArgs.put(method.getName(), args);
            calls.add(method.getName() + (args == null ? "" : Arrays.deepToString(args)));
            return StandInProxy.UNHANDLED;
        }

        public ITvInputSessionCallback asCallback() {
            return ITvInputSessionCallback.Stub.asInterface(binder);
        }
    }
}
