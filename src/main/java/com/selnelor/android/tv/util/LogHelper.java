package com.selnelor.android.tv.util;

import android.util.Log;

/**
 * Logs under the tag module + tag, so each line names the library module it comes from.
 */
public class LogHelper {
    public static void debug(String module, String tag, String msg) {
        Log.d(module + tag, msg);
    }

    public static void warning(String module, String tag, String msg) {
        Log.w(module + tag, msg);
    }

    public static void error(String module, String tag, String msg) {
        Log.e(module + tag, msg);
    }
}
