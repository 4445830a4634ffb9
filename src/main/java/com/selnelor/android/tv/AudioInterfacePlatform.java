package com.selnelor.android.tv;

import android.content.Context;
import android.media.AudioManager;

import com.selnelor.android.tv.util.LogHelper;

public class AudioInterfacePlatform {
    private static final String TAG = "AudioInterfacePlatform";

    /**
     * Passes config straight to the platform AudioManager and returns its result code unchanged.
     * The AudioManager is looked up again on every call.
     */
    public static int setMediaOutDevice(int config, Context context) {
        LogHelper.debug("HiTvApp_Service_", TAG, "setMediaOutDevice config:" + config);
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int nRet = mAudioManager.setMediaOutDevice(config);
        return nRet;

    }

    /**
     * Reads the current media output setting and is the counterpart of setMediaOutDevice.
     */
    public static int getMediaOutDevice(Context context) {
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int config = mAudioManager.getMediaOutDevice();
        LogHelper.debug("HiTvApp_Service_", TAG, "getMediaOutDevice config:" + config);
        return config;

    }
}
