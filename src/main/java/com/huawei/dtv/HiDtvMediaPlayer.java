/*
 * Singleton Java front end to a native DTV service reached through JNI. Requests are packed into
 * Parcels as an interface token, a command id and int or string arguments, then sent through
 * invokeex, and the first int of each reply is read as a status. setPlugins must run first: it
 * binds the native side to a weak reference of this object and records the plugin path that
 * invokeex reuses to reconnect after a failed call. Native code reports events through
 * postEventFromNative, which posts them to an EventHandler. The handler looks up every listener
 * subscribed to that event id in the shared, lock-guarded listener list and calls each one, while
 * ids in one range are also registered with the ATV interface.
 */
package com.huawei.dtv;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.util.Log;
import android.view.Surface;

import com.selnelor.dtv.message.IDTVListener;
import com.selnelor.dtv.play.EnZOrder;
import com.huawei.dtv.hal.HiAtvInterface;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HiDtvMediaPlayer {
    private static final String TAG = "HiDtvMediaPlayer";
    private static final String DTV_INTERFACE_NAME = "hisi.dtv.IDTVService";
    private static final int HI_SVR_PVR_MAX_CIPHER_KEY_LEN = 128;

    private static final int CMD_BASE = 0;
    /**
     * Test command ids are offsets from this base, so start inject, stop inject and fake mode are
     * 0xf01, 0xf02 and 0xf03.
     */
    private static final int CMD_TEST_BASE = 0xf00;
    private static final int CMD_TYPE_SINGLE = 0;
    private static final int CMD_TEST_START_INJECT = CMD_TEST_BASE + 1;
    private static final int CMD_TEST_STOP_INJECT = CMD_TEST_BASE + 2;
    private static final int CMD_TEST_FE_SET_FAKE_MODE = CMD_TEST_BASE + 3;

    /**
     * Built during class initialisation, before the static block at the end loads the JNI library,
     * so the constructor must not call native methods; its looper comes from whichever thread
     * first touches the class.
     */
    private static HiDtvMediaPlayer sInstance = new HiDtvMediaPlayer();
    /**
     * Shared by subscribe, unsubscribe and the event handler; after construction every read and
     * write of it happens under the lock on this object.
     */
    private ArrayList<EventMapType> mlstListenerMap = null;
    /**
     * Null only when neither the constructing thread nor the process has a looper;
     * postEventFromNative then drops every native event.
     */
    private EventHandler mEventHandler;
    private long mNativeContext; // accessed by native methods
    private String mUri = null;

    public static final int CMD_RETURN_VALUE_SUCCESS = 0;
    public static final int CMD_RETURN_VALUE_FAILURE = -1;
    public static final long CMD_RETURN_LONG_VALUE_FAILURE = -1L;

    /**
     * A result that invokeex leaves alone: the reply keeps whatever native code wrote, and no
     * reconnect happens.
     */
    private static final int NOT_IMPLEMENT = -2;

    /**
     * One subscription, holding the event id, the listener to call and the private parameter given
     * at subscribe time.
     */
    private class EventMapType {
        int mEventType;
        IDTVListener mEventListener;
        int mPrivateParam;

        EventMapType(int EventType, IDTVListener EventListener, int PrivateParam) {
            mEventType = EventType;
            mEventListener = EventListener;
            mPrivateParam = PrivateParam;
        }
    }

    public static HiDtvMediaPlayer getInstance() {
        return sInstance;
    }

    private HiDtvMediaPlayer() {
        Log.d(TAG, "HiDtvMediaPlayer()");
        Looper looper;

        // The handler uses the current thread's looper if it has one, but a looper whose text
        // contains "test" is replaced by a fresh AutoTest HandlerThread, and events are then
        // delivered on that thread; with no current looper the main looper is used.
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
            if (looper.toString().contains("test")) {
                HandlerThread mHandlerThread = new HandlerThread("AutoTest");
                mHandlerThread.start();
                if (mHandlerThread.getLooper() != null) {
                    mEventHandler = new EventHandler(this, mHandlerThread.getLooper());
                }
            }
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }

        mlstListenerMap = new ArrayList<EventMapType>();
    }

    public int subScribeEvent(int eventID, IDTVListener eventListener, int nPrivateParam) {
        Log.d(TAG, "JAVA: subScribeEvent(eventID= " + eventID + ")");

        // A listener already registered for this event returns success at once, so repeated calls
        // with the same pair add no duplicate entry and the listener is notified once per event.
        if (getListenerMap(eventID, eventListener) != null) {
            return CMD_RETURN_VALUE_SUCCESS;
        }

        Log.d(TAG, "add eventMapType to mListnerMap: (eventID= " + eventID + ")");
        synchronized (this) {
            mlstListenerMap.add(new EventMapType(eventID, eventListener, nPrivateParam));
        }

        // events in this range are handled by the ATV interface
        if (eventID > 12582912 && eventID < 12648448) {
            // Called for every new listener of an ATV-range event, not just the first;
            // unSubScribeEvent undoes it only when the last listener for that id is removed.
            atvSubScribeEvent(eventID, nPrivateParam);
        }
        return CMD_RETURN_VALUE_SUCCESS;
    }

    public synchronized int unSubScribeEvent(int eventID, IDTVListener eventListener) {
        Log.d(TAG, "UnSubscribeEvent(" + eventID + ")");

        // A null listener removes every subscription for eventID. This branch never calls
        // atvUnSubScribeEvent; only the single-listener branch below does, once the event has no
        // listener left.
        if (eventListener == null) {
            // Removing an entry shifts later ones down, so i is stepped back to re-examine the
            // same index; with entries [A, A, B] and event A, both A entries go and B stays.
            for (int i = 0; mlstListenerMap != null && i < mlstListenerMap.size(); i++) {
                EventMapType eventMapType = mlstListenerMap.get(i);
                if (eventID == eventMapType.mEventType) {
                    mlstListenerMap.remove(eventMapType);
                    i--;
                }
            }
        } else {
            EventMapType localEvent = getListenerMap(eventID, eventListener);
            if (localEvent != null) {
                mlstListenerMap.remove(localEvent);

                // mlstListenerMap.isEmpty() is tested first because getListenerMaps returns null
                // rather than an empty list when the whole list is empty.
                if (eventID > 12582912 && eventID < 12648448
                        && (mlstListenerMap.isEmpty() || getListenerMaps(eventID).isEmpty())) {
                    atvUnSubScribeEvent(eventID);
                }
            } else {
                // Reached when this pair was never subscribed or was already removed; the call
                // still returns success.
                Log.d(TAG, "mListnerMap == null");
            }
        }

        return CMD_RETURN_VALUE_SUCCESS;
    }

    public void setPlugins(String so_path) throws IOException,
            IllegalArgumentException, SecurityException,
            IllegalStateException {
        // Native code hands this weak reference back to postEventFromNative, so pending events do
        // not keep the player reachable.
        dtvSetup(new WeakReference<HiDtvMediaPlayer>(this));
        dtvSetPlugins(so_path);
        // Stored only after dtvSetPlugins returns, so a call that throws leaves the earlier path
        // in place for reconnects.
        mUri = so_path;
    }

    /**
     * Any result other than success or NOT_IMPLEMENT is treated as loss of the server: the reply
     * then holds that result alone as its status, and the connection is torn down and rebuilt with
     * the plugin path saved in mUri. Only IOException from the rebuild is caught; other exceptions
     * propagate. The caller keeps and recycles both parcels.
     */
    public void invokeex(Parcel request, Parcel reply) {
        int nRet = dtvInvoke(request, reply);
        // For example, a result of -1 empties the reply, writes -1 and rewinds it, so the caller's
        // first readInt yields -1 as the status.
        if (nRet != CMD_RETURN_VALUE_SUCCESS && nRet != NOT_IMPLEMENT) {
            reply.setDataSize(0);
            reply.writeInt(nRet);
            reply.setDataPosition(0);
            Log.e(TAG, "Dtvserver has crashed!");
            try {
                dtvDisconnect();
                dtvSetup(new WeakReference<HiDtvMediaPlayer>(this));
                dtvSetPlugins(mUri);
            } catch (IOException e1) {
                Log.e(TAG, "invokeex exception");
            }
        }
    }

    /**
     * Same status handling and reconnect as invokeex, but the request goes through dtvInvokeGinga;
     * the rebuilt connection still uses dtvSetup and dtvSetPlugins with mUri.
     */
    public void invokeExGinga(Parcel request, Parcel reply) {
        int nRet = dtvInvokeGinga(request, reply);
        if (nRet != CMD_RETURN_VALUE_SUCCESS && nRet != NOT_IMPLEMENT) {
            reply.setDataSize(0);
            reply.writeInt(nRet);
            reply.setDataPosition(0);
            Log.e(TAG, "Dtvserver has crashed!");
            try {
                dtvDisconnect();
                dtvSetup(new WeakReference<HiDtvMediaPlayer>(this));
                dtvSetPlugins(mUri);
            } catch (IOException e1) {
                Log.e(TAG, "invokeex exception");
            }
        }
    }

    /**
     * Returns the reply's first int as the status; after a failed invoke this is the native result
     * itself, and both parcels are recycled once it has been read.
     */
    public int excuteCommand(int cmdId) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(cmdId);
        invokeex(request, reply);
        int ret = reply.readInt();
        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Executes a command and reads an int value from the reply.
     *
     * @param cmdId
     *            execute command
     * @return the value, or CMD_RETURN_VALUE_FAILURE if the command failed
     */
    public int excuteCommandGetII(int cmdId) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(cmdId); // command
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = CMD_RETURN_VALUE_FAILURE;
        // The value follows the status only on success; any other status yields
        // CMD_RETURN_VALUE_FAILURE, so a genuine value of -1 reads the same as a failure.
        if (reply.readInt() == CMD_RETURN_VALUE_SUCCESS) {
            ret = reply.readInt();
        }
        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Executes a command with one argument and reads an int value from the reply.
     *
     * @param cmdId
     *            execute command
     * @param intValue1
     *            command argument
     * @return the value, or CMD_RETURN_VALUE_FAILURE if the command failed
     */
    public int excuteCommandGetII(int cmdId, int intValue1) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(cmdId); // command
        request.writeInt(intValue1);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = CMD_RETURN_VALUE_FAILURE;
        if (reply.readInt() == CMD_RETURN_VALUE_SUCCESS) {
            ret = reply.readInt();
        }
        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Executes a command with two arguments and reads an int value from the reply.
     *
     * @param cmdId
     *            execute command
     * @param intValue1
     *            first command argument
     * @param intValue2
     *            second command argument
     * @return the value, or CMD_RETURN_VALUE_FAILURE if the command failed
     */
    public int excuteCommandGetII(int cmdId, int intValue1, int intValue2) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(cmdId); // command
        request.writeInt(intValue1);
        request.writeInt(intValue2);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = CMD_RETURN_VALUE_FAILURE;
        if (reply.readInt() == CMD_RETURN_VALUE_SUCCESS) {
            ret = reply.readInt();
        }
        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Each argument follows the command id as one int in the order given; the two- and
     * three-argument forms below follow the same layout and return the status directly.
     */
    public int excuteCommand(int cmdId, int intValue1) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(cmdId); // command
        request.writeInt(intValue1);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        request.recycle();
        reply.recycle();
        return ret;
    }

    public int excuteCommand(int cmdId, int intValue1, int intValue2) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(cmdId); // command
        request.writeInt(intValue1);
        request.writeInt(intValue2);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        request.recycle();
        reply.recycle();
        return ret;
    }

    public int excuteCommand(int cmdId, int intValue1, int intValue2, int intValue3) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(cmdId); // command
        request.writeInt(intValue1);
        request.writeInt(intValue2);
        request.writeInt(intValue3);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Sets the order of video layer.
     */
    public int setLayerOrder(int playerID, EnZOrder enOrder) {
        Log.d(TAG, "setLayerOrder(" + enOrder + "),(id=" + playerID + ")");
        Log.e(TAG, "setLayerOrder() not support");
        // Always returns -1 after logging, without contacting the service; catchSnapshot below
        // behaves the same way.
        return -1;
    }

    public int catchSnapshot(int layer, String saveSnapshotPath) {
        Log.e(TAG, "catchSnapshot() not support");
        return -1;
    }

    public int startInject(String fileName) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(DTV_INTERFACE_NAME);
        request.writeInt(CMD_TEST_START_INJECT);
        // The file name is written as a Parcel string after the command id; a non-success status
        // is only logged and returned unchanged.
        request.writeString(fileName);
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        if (ret != CMD_RETURN_VALUE_SUCCESS) {
            Log.e(TAG, "startInject fail, ret = " + ret);
        }
        request.recycle();
        reply.recycle();
        return ret;
    }

    public int stopInject() {
        return excuteCommand(CMD_TEST_STOP_INJECT);
    }

    public int setFeFakeMode(boolean isFakeMode) {
        Log.d(TAG, "setFeFakeMode(" + isFakeMode + ")");
        int iFakeMode = 0;

        if (isFakeMode) {
            // The service receives the flag as 1 for fake mode and 0 otherwise.
            iFakeMode = 1;
        }

        return excuteCommand(CMD_TEST_FE_SET_FAKE_MODE, iFakeMode);
    }

    private class EventHandler extends Handler {
        private final HiDtvMediaPlayer mDTV;

        public EventHandler(HiDtvMediaPlayer dtv, Looper looper) {
            super(looper);
            mDTV = dtv;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            // getListenerMaps builds a fresh list under the lock, so listeners may subscribe or
            // unsubscribe from inside notifyMessage without disturbing this loop; it is null when
            // nothing at all is subscribed.
            List<EventMapType> lstEventMap = getListenerMaps(msg.what);
            if (lstEventMap != null) {
                Log.d(TAG, "+++ before dtvmsg = " + msg.what + " listenner size: " + lstEventMap.size());
            } else {
                Log.d(TAG, "+++ before dtvmsg = " + msg.what + " no listenner ");
            }

            for (int i = 0; lstEventMap != null && i < lstEventMap.size(); i++) {
                EventMapType eventMapType = lstEventMap.get(i);
                if (eventMapType != null && eventMapType.mEventListener != null) {
                    // A null payload is replaced by a new Object, so listeners never receive null
                    // as the last argument.
                    eventMapType.mEventListener.notifyMessage(msg.what, msg.arg1, msg.arg2, msg.obj != null ? msg.obj : new Object());
                }
            }
            Log.d(TAG, "--- after dtvmsg = " + msg.what);
        }
    }

    /**
     * Called from native code with the object passed to dtvSetup; anything that is not a
     * WeakReference, or one whose player has been collected, is ignored.
     */
    private static void postEventFromNative(Object dtvplayerRef,
                                            int what, int arg1, int arg2, int PrivateParam, Object obj) {
        if (!(dtvplayerRef instanceof WeakReference)) {
            return;
        }
        @SuppressWarnings("unchecked")
        WeakReference<HiDtvMediaPlayer> weakRef = (WeakReference<HiDtvMediaPlayer>) dtvplayerRef;
        HiDtvMediaPlayer dp = weakRef.get();
        if (dp == null) {
            return;
        }

        if (dp.mEventHandler != null) {
            Message sendMsg = dp.mEventHandler.obtainMessage(what, arg1, arg2, obj);
            // Posting rather than calling listeners directly moves delivery from the native
            // caller's thread onto the handler's looper thread.
            dp.mEventHandler.sendMessage(sendMsg);
        }
    }

    private static native void dtvInit();

    private native int dtvInvoke(Parcel request, Parcel reply);

    private native int dtvInvokeGinga(Parcel request, Parcel reply);

    private native void dtvSetVolume(float leftVolume, float rightVolume);

    private native void dtvSetPlugins(String so_path) throws IOException,
            IllegalArgumentException, SecurityException,
            IllegalStateException;

    private native void dtvSetup(Object dtvplayerRef);

    public native final void dtvDisconnect();

    public native final int dtvSetVideoDisplay(Surface surface, int windowHandle);

    public native final int dtvClearVideoDisplay(Surface surface);

    public native final int dtvSetSurface(Surface surface, int lWndWidth, int lWndHeight);

    public native final int dtvClearSurface();

    public int setVideoDisplay(Surface surface, int windowHandle) {
        return dtvSetVideoDisplay(surface, windowHandle);
    }

    public int clearVideoDisplay(Surface surface) {
        return dtvClearVideoDisplay(surface);
    }

    public int setSurface(Surface surface, int lWndWidth, int lWndHeight) {
        return dtvSetSurface(surface, lWndWidth, lWndHeight);
    }

    public int clearSurface() {
        return dtvClearSurface();
    }

    public int atvSubScribeEvent(int eventID, int nPrivateParam) {
        // Hands over this object's event handler, which is null when no looper was found at
        // construction.
        return HiAtvInterface.registerListener(eventID, mEventHandler);
    }

    public int atvUnSubScribeEvent(int eventID) {
        return HiAtvInterface.unRegisterListener(eventID);
    }

    /**
     * Returns the first entry matching both the event id and the listener by equals, or null when
     * the list is empty or nothing matches.
     */
    private synchronized EventMapType getListenerMap(int nEvent,
                                                     IDTVListener eventListener) {
        if (mlstListenerMap == null || mlstListenerMap.size() <= 0) {
            return null;
        }
        for (int i = 0; i < mlstListenerMap.size(); i++) {
            EventMapType eventMapType = mlstListenerMap.get(i);
            if (eventMapType != null) {
                if ((nEvent == eventMapType.mEventType) && eventListener.equals(eventMapType.mEventListener)) {
                    return eventMapType;
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the whole list is empty but an empty list when entries exist and none
     * match this id, so callers must handle both cases.
     */
    private synchronized List<EventMapType> getListenerMaps(int nEvent) {
        List<EventMapType> lstEventMap = new ArrayList<EventMapType>();
        if (mlstListenerMap == null || mlstListenerMap.size() <= 0) {
            return null;
        }
        for (int i = 0; i < mlstListenerMap.size(); i++) {
            EventMapType eventMapType = mlstListenerMap.get(i);
            if (eventMapType != null) {
                if (nEvent == eventMapType.mEventType) {
                    lstEventMap.add(eventMapType);
                }
            }
        }
        return lstEventMap;
    }

    static {
        // Loads the JNI library and runs dtvInit once per class load, after sInstance has already
        // been built by the field initialiser above.
        System.loadLibrary("hi_dtvjni");
        dtvInit();
    }
}
