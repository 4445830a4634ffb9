/*
 * Checks configuration keys and forwards reads, writes and the default reset to a
 * CfgCommandExecutor created once in the constructor. Rejected input never reaches the executor:
 * setters answer -1 and getters answer the caller's default. The checks differ per method, and
 * only setInt limits the key length.
 */
package com.huawei.dtv.config;

import android.util.Log;

import com.selnelor.dtv.config.DTVConfig;
import com.huawei.dtv.commandexecutor.CfgCommandExecutor;

/**
 * Config information operator.
 */
public class LocalDTVConfig extends DTVConfig {
    private static final String TAG = "LocalDTVConfig";
    /**
     * Upper bound on key length, applied only in setInt: a 64-character key passes and a
     * 65-character key returns -1.
     */
    private static final int MAX_TAG_NAME_LEN = 64;
    private CfgCommandExecutor mCfgCommandExecutor = null;

    /**
     * constructor.
     */

    public LocalDTVConfig() {
        Log.v(TAG, "LocalDTV construct");
        mCfgCommandExecutor = new CfgCommandExecutor();

    }

    @Override
    public int setInt(String tag, int value) {
        Log.v(TAG, "LocalDTVConfig: set int value " + tag + " " + value);
        if (tag == null) {
            Log.e(TAG, "the key is null");
            return -1;
        }
        if (tag.equals("") || tag.length() > MAX_TAG_NAME_LEN) {
            Log.e(TAG, "invalid key:" + tag);
            return -1;
        }
        return mCfgCommandExecutor.cfgSetInt(tag, value);
    }

    @Override
    public int setString(String tag, String value) {
        Log.v(TAG, "LocalDTVConfig: set string value");
        if (tag == null || value == null) {
            Log.e(TAG, "the key or the value is null");
            return -1;
        }
        // Unlike setInt, there is no length limit here, so any non-empty key is forwarded.
        if (tag.equals("")) {
            return -1;
        }

        return mCfgCommandExecutor.cfgSetString(tag, value);
    }

    @Override
    public String getString(String tag, String defaultString) {
        Log.v(TAG, "LocalDTVConfig: get string value");
        // A null defaultString also takes this path, so the method then returns null.
        if (tag == null || defaultString == null) {
            Log.e(TAG, "the key or the value is null");
            return defaultString;
        }
        if (tag.equals("")) {
            return defaultString;
        }

        return mCfgCommandExecutor.cfgGetString(tag, defaultString);
    }

    @Override
    public int getInt(String tag, int defaultValue) {
        Log.v(TAG, "LocalDTVConfig: get int value");
        if (tag == null) {
            Log.e(TAG, "the key is null");
            return defaultValue;
        }
        if (tag.equals("")) {
            return defaultValue;
        }

        return mCfgCommandExecutor.cfgGetInt(tag, defaultValue);
    }

    @Override
    public int restoreDefaultConfig() {
        Log.v(TAG, "LocalDTVConfig: restoreDefaultConfig");
        return mCfgCommandExecutor.cfgRestoreDefaultConfig();
    }

    @Override
    public int getConfigFileInt(String section, String tag, int defaultValue) {
        // Only null is rejected here, so an empty section or tag is still passed on to the
        // executor.
        if (tag == null) {
            Log.e(TAG, "the key is null");
            return defaultValue;
        }
        if (section == null) {
            Log.e(TAG, "the section is null");
            return defaultValue;
        }

        Log.v(TAG, "getConfigFileInt  " + section + " tag " + tag);
        return mCfgCommandExecutor.cfgGetConfigFileInt(section, tag, defaultValue);
    }

    @Override
    public int switchTunerSignal(int tunerId, int tunerSignalType) {
        return 0;
    }
}
