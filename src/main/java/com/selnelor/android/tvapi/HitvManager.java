package com.selnelor.android.tvapi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.util.Log;
import android.view.Surface;

import com.selnelor.android.tvapi.impl.AtvChannelImpl;
import com.selnelor.android.tvapi.impl.HdmiCECImpl;
import com.selnelor.android.tvapi.impl.SourceManagerImpl;
import com.selnelor.android.tvapi.listener.ITVListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide facade to the TV middleware. Commands go to the native layer as Parcels whose first
 * int is the command code, followed by the arguments as bare ints; the native status is 0 on
 * success. Native events are handed to the listeners registered for their id, on the looper of
 * the thread that first creates the instance (or the main looper).
 */
public class HitvManager {
    private static final String TAG = "HitvManager";
    private static volatile HitvManager sInstance = null;
    private final Map<Integer, List<ITVListener>> mListeners = new HashMap<Integer, List<ITVListener>>();
    private final EventHandler mEventHandler;
    private long mNativeContext; // accessed by native methods

    public static HitvManager getInstance() {
        if (sInstance == null) {
            synchronized (HitvManager.class) {
                if (sInstance == null) {
                    sInstance = new HitvManager();
                }
            }
        }
        return sInstance;
    }

    private HitvManager() {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        mEventHandler = new EventHandler(looper);
        native_setup(new WeakReference<HitvManager>(this));
    }

    public long getNativeContext() {
        return mNativeContext;
    }

    /**
     * Returns the native status. The reply is left at position 0, so the caller reads it at once.
     */
    public int invoke(Parcel request, Parcel reply) {
        int ret = native_invoke(request, reply);
        reply.setDataPosition(0);
        return ret;
    }

    /** Sends the command with its int arguments and returns the status. */
    public int excuteCommandSet(int cmd, int... args) {
        Parcel request = obtainRequest(cmd, args);
        Parcel reply = Parcel.obtain();
        int ret = invoke(request, reply);
        request.recycle();
        reply.recycle();
        return ret;
    }

    /** Sends the command with its int arguments and returns the value, or the status on failure. */
    public int excuteCommandGet(int cmd, int... args) {
        Parcel request = obtainRequest(cmd, args);
        Parcel reply = Parcel.obtain();
        int ret = invoke(request, reply);
        if (ret == 0) {
            ret = reply.readInt();
        }
        request.recycle();
        reply.recycle();
        return ret;
    }

    public int excuteCommandSetStr(int cmd, String value) {
        Parcel request = obtainRequest(cmd);
        request.writeString(value);
        Parcel reply = Parcel.obtain();
        int ret = invoke(request, reply);
        request.recycle();
        reply.recycle();
        return ret;
    }

    /** Returns the string value, or null when the command fails. */
    public String excuteCommandGetStr(int cmd) {
        Parcel request = obtainRequest(cmd);
        Parcel reply = Parcel.obtain();
        String value = invoke(request, reply) == 0 ? reply.readString() : null;
        request.recycle();
        reply.recycle();
        return value;
    }

    private static Parcel obtainRequest(int cmd, int... args) {
        Parcel request = Parcel.obtain();
        request.writeInt(cmd);
        for (int arg : args) {
            request.writeInt(arg);
        }
        return request;
    }

    public int registerListener(int msgId, ITVListener listener) {
        synchronized (mListeners) {
            List<ITVListener> listeners = mListeners.get(msgId);
            if (listeners == null) {
                listeners = new ArrayList<ITVListener>();
                mListeners.put(msgId, listeners);
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        return 0;
    }

    public int unregisterListener(int msgId, ITVListener listener) {
        synchronized (mListeners) {
            List<ITVListener> listeners = mListeners.get(msgId);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
        return 0;
    }

    public SourceManager getSourceManager() {
        return SourceManagerImpl.getInstance();
    }

    public HdmiCEC getHdmiCEC() {
        return HdmiCECImpl.getInstance();
    }

    public AtvChannel getAtvChannel() {
        return AtvChannelImpl.getInstance();
    }

    /** Hands the video layer its surface; no command code carries a Surface. */
    public int setVideoDisplay(Surface surface) {
        return native_setVideoDisplay(surface);
    }

    private class EventHandler extends Handler {
        EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            List<ITVListener> listeners;
            synchronized (mListeners) {
                List<ITVListener> registered = mListeners.get(msg.what);
                listeners = registered == null ? new ArrayList<ITVListener>() : new ArrayList<ITVListener>(registered);
            }
            Parcel obj = (Parcel) msg.obj;
            for (ITVListener listener : listeners) {
                // Each listener reads the payload from its start.
                if (obj != null) {
                    obj.setDataPosition(0);
                }
                listener.notifyMessage(msg.what, msg.arg1, msg.arg2, obj);
            }
            Log.d(TAG, "event " + msg.what + " to " + listeners.size() + " listeners");
        }
    }

    /**
     * Called from native code with the WeakReference given to native_setup. The event is dropped
     * when the manager is gone.
     */
    private static void postEventFromNative(Object managerRef, int what, int arg1, int arg2, Object obj) {
        if (!(managerRef instanceof WeakReference)) {
            return;
        }
        HitvManager manager = (HitvManager) ((WeakReference<?>) managerRef).get();
        if (manager != null) {
            manager.mEventHandler.sendMessage(manager.mEventHandler.obtainMessage(what, arg1, arg2, obj));
        }
    }

    private static native void native_init();

    private native void native_setup(Object managerRef);

    private native int native_invoke(Parcel request, Parcel reply);

    private native int native_setVideoDisplay(Surface surface);

    static {
        System.loadLibrary("hitvmanager_jni");
        native_init();
    }
}
