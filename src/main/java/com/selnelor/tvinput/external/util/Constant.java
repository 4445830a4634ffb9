/*
 * Shared compile-time constants: millisecond timeouts, integer codes, a package name and intent
 * action strings, all read statically without an instance.
 */
package com.selnelor.tvinput.external.util;

public class Constant {
    
    /**
     * In milliseconds, so 5000 is five seconds, half of DISPEAR_TIME_10s.
     */
    public static final int DISPEAR_TIME = 5000;
    
    public static final int DISPEAR_TIME_10s = 10000;
    
    /**
     * As a constant false, any if block guarded only by this flag is left out by the Java
     * compiler.
     */
    public static final boolean LOG_TAG = false;
    
    public static final int SETTING_UI_REFRESH_VIEWS = 0;
    
    public static final String HITVPLAYER_PACKAGE_NAME = "com.selnelor.tvui";
    
    public static final int EXIT_MUNE = 1;
    
    public static final String VGAAutoAdjust = "com.selnelor.atv.constant.VGAAutoAdjust"; 
    
    /**
     * Finish and start scan actions share the com.selnelor.atv.scan prefix.
     */
    public static final String ACTION_FINISH_RF_SCAN = "com.selnelor.atv.scan.finish";
    
    public static final String ACTION_START_RF_SCAN = "com.selnelor.atv.scan.start";
    
    /**
     *Start the ATV playback of the Activity Action.
     */
    public static final String INTENT_PLAY_ATV = "com.selnelor.action.PLAY_ATV";
}
