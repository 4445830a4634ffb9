package com.huawei.dtv;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.stubs.ShadowHiDtvMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.util.ReflectionHelpers;

/** Command ids of the DTV executors, which keep them private, and the requests the device got. */
public final class DtvTestSupport {
    private DtvTestSupport() {
    }

    public static int cmd(Class<?> executor, String name) {
        return ReflectionHelpers.getStaticField(executor, name);
    }

    public static int[] sent(Class<?> executor, String name) {
        return ShadowHiDtvMediaPlayer.lastRequest(cmd(executor, name)).args();
    }

    /** A channel record in the service's field order. */
    public static List<Object> channelRecord(int id, String name, int lcn) {
        return Arrays.asList(EnNetworkType.CABLE.getValue(), id, name, 100, 0, lcn, 1, 0, 0, 1, 0, 0, 0, 0, 0,
                2, 0, 1, id + 1000, 1, 1, 1, 101, 100, 99, 100, 2, 3, 4);
    }

    /** The extended record of a channel, with no audio, subtitle or teletext streams. */
    public static List<Object> channelExtern(String name) {
        return Arrays.asList(3, 20, name, 50, 0, 0, 2, 100, 0, 0, 0, "", 0, 0, 0);
    }

    /** One reply of values and lists of values, in order. */
    public static Object[] reply(Object... parts) {
        List<Object> all = new ArrayList<>();
        for (Object part : parts) {
            if (part instanceof List) {
                all.addAll((List<?>) part);
            } else {
                all.add(part);
            }
        }
        return all.toArray();
    }
}
