package com.huawei.dtv;

import com.selnelor.stubs.ShadowHiDtvMediaPlayer;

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
}
