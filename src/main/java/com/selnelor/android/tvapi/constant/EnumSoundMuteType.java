/*
 * Integer codes 0 through 13, each naming a cause for muting sound, held as plain int constants in
 * an abstract class that declares nothing else.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumSoundMuteType {

    public static final int MUTE_TYPE_IRCTRL = 0;
    public static final int MUTE_TYPE_POLICY = 1;
    public static final int MUTE_TYPE_SIGNAL = 2;
    public static final int MUTE_TYPE_SELSRC = 3;
    public static final int MUTE_TYPE_SELPRG = 4;
    public static final int MUTE_TYPE_SCNPRG = 5;
    public static final int MUTE_TYPE_FOCUS = 6;
    public static final int MUTE_TYPE_CONFIG = 7;
    public static final int MUTE_TYPE_HEADSET = 8;
    public static final int MUTE_TYPE_SPDIF = 9;
    public static final int MUTE_TYPE_ARC = 10;
    /**
     * The three lock causes take the last consecutive codes, 11 through 13.
     */
    public static final int MUTE_TYPE_SRC_LOCK = 11;
    public static final int MUTE_TYPE_CHANNEL_LOCK = 12;
    public static final int MUTE_TYPE_PARENT_LOCK = 13;

}
