/*
 * Stand-in for the TV middleware behind HitvManager's native methods, run under Robolectric. It
 * behaves like a device that keeps its settings: every request is recorded; a CMD_<GROUP>_SET<X>
 * request stores its arguments and the matching CMD_<GROUP>_GET<X> answers them, keyed by the
 * leading arguments the GET carries; other queries answer the device state that a run has set for
 * their code. The surface handed to the video layer is recorded, and a run can raise a middleware
 * event, with a payload of ints as the middleware writes it. Its state is static: reset() it before
 * each test.
 */
package com.selnelor.stubs;

import android.os.Parcel;
import android.view.Surface;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = HitvManager.class, isInAndroidSdk = false)
public class ShadowHitvManager {
    /** Command code of each CMD_ name of EnumSystemCmd, and the name of each code. */
    private static final Map<String, Integer> CODES = new HashMap<>();
    private static final Map<Integer, String> NAMES = new HashMap<>();
    private static Object sManagerRef;
    private static final List<RecordedRequest> sRequests = new ArrayList<>();
    private static final Map<Integer, List<int[]>> sSettings = new HashMap<>();
    private static final Map<Integer, Object[]> sAnswers = new HashMap<>();
    private static final Map<Integer, Integer> sStatus = new HashMap<>();
    public static Surface videoSurface;

    static {
        for (Field field : EnumSystemCmd.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getName().startsWith("CMD_")) {
                int code = ReflectionHelpers.getStaticField(field);
                CODES.put(field.getName(), code);
                if (!field.getName().endsWith("_BASE")) {
                    NAMES.put(code, field.getName());
                }
            }
        }
    }

    public static void reset() {
        sRequests.clear();
        sSettings.clear();
        sAnswers.clear();
        sStatus.clear();
        videoSurface = null;
    }

    /** Sets the device's answer to a query: ints and strings written in order. */
    public static void answer(int cmd, Object... values) {
        sAnswers.put(cmd, values);
    }

    /** Makes the command fail with this native status. */
    public static void fail(int cmd, int status) {
        sStatus.put(cmd, status);
    }

    public static List<RecordedRequest> requests() {
        return sRequests;
    }

    public static RecordedRequest lastRequest(int cmd) {
        return RecordedRequest.last(sRequests, cmd);
    }

    /** An event payload holding the given ints, read from its start. */
    public static Parcel ints(int... values) {
        Parcel payload = Parcel.obtain();
        for (int value : values) {
            payload.writeInt(value);
        }
        payload.setDataPosition(0);
        return payload;
    }

    /** Raises a middleware event, as the native layer does. */
    public static void raiseEvent(int what, int arg1, int arg2, Parcel obj) {
        ReflectionHelpers.callStaticMethod(HitvManager.class, "postEventFromNative",
                ClassParameter.from(Object.class, sManagerRef), ClassParameter.from(int.class, what),
                ClassParameter.from(int.class, arg1), ClassParameter.from(int.class, arg2),
                ClassParameter.from(Object.class, obj));
    }

    @Implementation
    protected static void native_init() {
    }

    @Implementation
    protected void native_setup(Object managerRef) {
        sManagerRef = managerRef;
    }

    @Implementation
    protected int native_setVideoDisplay(Surface surface) {
        videoSurface = surface;
        return 0;
    }

    @Implementation
    protected int native_invoke(Parcel request, Parcel reply) {
        RecordedRequest req = new RecordedRequest(request, null);
        sRequests.add(req);
        Integer status = sStatus.get(req.cmd);
        if (status != null) {
            return status;
        }
        Object[] answer = sAnswers.get(req.cmd);
        String name = NAMES.getOrDefault(req.cmd, "");
        Integer setCode = CODES.get(name.replaceFirst("_GET", "_SET"));
        if (answer != null) {
            for (Object value : answer) {
                if (value instanceof String) {
                    reply.writeString((String) value);
                } else {
                    reply.writeInt((Integer) value);
                }
            }
        } else if (name.contains("_SET")) {
            sSettings.computeIfAbsent(req.cmd, k -> new ArrayList<>()).add(req.args());
        } else if (setCode != null && name.contains("_GET")) {
            int[] key = req.args();
            List<int[]> stored = sSettings.getOrDefault(setCode, new ArrayList<>());
            for (int i = stored.size() - 1; i >= 0; i--) {
                int[] args = stored.get(i);
                if (args.length >= key.length && Arrays.equals(Arrays.copyOf(args, key.length), key)) {
                    for (int j = key.length; j < args.length; j++) {
                        reply.writeInt(args[j]);
                    }
                    break;
                }
            }
        }
        return 0;
    }
}
