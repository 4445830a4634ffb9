/*
 * Stand-in for the device's DTV service and tuners behind HiDtvMediaPlayer's native methods, run
 * under Robolectric. It keeps the player's WeakReference and the plugin path, records every
 * request, and answers each command with status 0 followed by the reply a run has set for that
 * command id (status 0 alone when none is set), or with the values alone for a reply that has no
 * status. Replies queued for one id are given in order, the last one again and again. The video
 * and surface calls are recorded, a run can raise a DTV service event, and it can make the service
 * crash on a command. Its state is static: reset() it before each test.
 */
package com.selnelor.stubs;

import android.os.Parcel;
import android.view.Surface;

import com.huawei.dtv.HiDtvMediaPlayer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = HiDtvMediaPlayer.class, isInAndroidSdk = false)
public class ShadowHiDtvMediaPlayer {
    private static final String DTV_INTERFACE_NAME = "hisi.dtv.IDTVService";
    private static Object sPlayerRef;
    public static String pluginPath;
    public static Surface videoSurface;
    public static int videoWindow;
    public static int surfaceWidth;
    public static int surfaceHeight;
    private static final List<RecordedRequest> sRequests = new ArrayList<>();
    private static final Map<Integer, Deque<Object[]>> sReplies = new HashMap<>();
    private static final Set<Integer> sCrashes = new HashSet<>();

    public static void reset() {
        sRequests.clear();
        sReplies.clear();
        sCrashes.clear();
        videoSurface = null;
        videoWindow = surfaceWidth = surfaceHeight = 0;
    }

    /**
     * Sets the reply for the command: the status 0 is written first, then the values (ints, longs
     * and strings) in order.
     */
    public static void answer(int cmd, Object... values) {
        sReplies.remove(cmd);
        thenAnswer(cmd, values);
    }

    /** Adds a reply that the command gives after those set before. */
    public static void thenAnswer(int cmd, Object... values) {
        Object[] reply = new Object[values.length + 1];
        reply[0] = 0;
        System.arraycopy(values, 0, reply, 1, values.length);
        sReplies.computeIfAbsent(cmd, k -> new ArrayDeque<>()).add(reply);
    }

    /** Makes the command answer with this status and nothing else. */
    public static void fail(int cmd, int status) {
        answerWithoutStatus(cmd, status);
    }

    /** Sets a reply of the values alone, for the commands whose reply has no status. */
    public static void answerWithoutStatus(int cmd, Object... values) {
        sReplies.remove(cmd);
        sReplies.computeIfAbsent(cmd, k -> new ArrayDeque<>()).add(values);
    }

    /** Makes the service crash once on the command: the call fails and writes no reply. */
    public static void crash(int cmd) {
        sCrashes.add(cmd);
    }

    public static List<RecordedRequest> requests() {
        return sRequests;
    }

    public static RecordedRequest lastRequest(int cmd) {
        return RecordedRequest.last(sRequests, cmd);
    }

    /** Raises a DTV service event, as the native layer does. */
    public static void raiseEvent(int what, int arg1, int arg2, Object obj) {
        ReflectionHelpers.callStaticMethod(HiDtvMediaPlayer.class, "postEventFromNative",
                ClassParameter.from(Object.class, sPlayerRef), ClassParameter.from(int.class, what),
                ClassParameter.from(int.class, arg1), ClassParameter.from(int.class, arg2),
                ClassParameter.from(int.class, 0), ClassParameter.from(Object.class, obj));
    }

    @Implementation
    protected static void dtvInit() {
    }

    @Implementation
    protected void dtvSetup(Object dtvplayerRef) {
        sPlayerRef = dtvplayerRef;
    }

    @Implementation
    protected void dtvSetPlugins(String soPath) {
        pluginPath = soPath;
    }

    @Implementation
    protected int dtvInvoke(Parcel request, Parcel reply) {
        RecordedRequest req = new RecordedRequest(request, DTV_INTERFACE_NAME);
        sRequests.add(req);
        if (sCrashes.remove(req.cmd)) {
            return -1;
        }
        Deque<Object[]> replies = sReplies.get(req.cmd);
        Object[] values = replies == null ? new Object[] {0} : replies.size() > 1 ? replies.poll() : replies.peek();
        for (Object value : values) {
            if (value == null || value instanceof String) {
                reply.writeString((String) value);
            } else if (value instanceof Long) {
                reply.writeLong((Long) value);
            } else {
                reply.writeInt((Integer) value);
            }
        }
        reply.setDataPosition(0);
        return 0;
    }

    @Implementation
    protected int dtvInvokeGinga(Parcel request, Parcel reply) {
        return dtvInvoke(request, reply);
    }

    @Implementation
    protected int dtvSetVideoDisplay(Surface surface, int windowHandle) {
        videoSurface = surface;
        videoWindow = windowHandle;
        return 0;
    }

    @Implementation
    protected int dtvClearVideoDisplay(Surface surface) {
        videoSurface = null;
        return 0;
    }

    @Implementation
    protected int dtvSetSurface(Surface surface, int width, int height) {
        videoSurface = surface;
        surfaceWidth = width;
        surfaceHeight = height;
        return 0;
    }

    @Implementation
    protected int dtvClearSurface() {
        videoSurface = null;
        return 0;
    }
}
