/*
 * Static wrappers that pass the tag and message straight to android.util.Log at info, debug or
 * error level, keeping no state.
 */
package com.selnelor.android.tvapi.util;

import android.util.Log;

/** Logging of the TV API to android.util.Log. */
public class HiMwLogTool {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
