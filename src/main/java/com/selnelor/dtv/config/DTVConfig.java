/*
 * Abstract configuration of the DTV library: tagged ints and strings.
 */
package com.selnelor.dtv.config;

/**
 * Every member is abstract and supplied by a subclass. The setters and restoreDefaultConfig return
 * an int rather than void, and each getter takes a fallback from the caller as its last argument.
 */
public abstract class DTVConfig {
    public abstract int setInt(String tag, int value);

    public abstract int setString(String tag, String value);

    public abstract String getString(String tag, String defaultString);

    public abstract int getInt(String tag, int defaultValue);

    public abstract int restoreDefaultConfig();

    /**
     * Unlike getInt, this getter takes a section name as well as a tag.
     */
    public abstract int getConfigFileInt(String section, String tag, int defaultValue);

    public abstract int switchTunerSignal(int tunerId, int tunerSignalType);
}
