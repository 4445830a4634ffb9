package com.selnelor.android.tv;

import android.content.Context;
import android.media.AudioManager;

import com.selnelor.android.tv.util.LogHelper;

public class AudioInterfacePlatform {
    private static final String TAG = "AudioInterfacePlatform";
    // The platform keeps the media output device as the audio parameter "media_out_device=<config>;".
    private static final String MEDIA_OUT_DEVICE = "media_out_device";

    /**
     * Passes config straight to the platform AudioManager, which takes it without a result code.
     * The AudioManager is looked up again on every call.
     */
    public static int setMediaOutDevice(int config, Context context) {
        LogHelper.debug("HiTvApp_Service_", TAG, "setMediaOutDevice config:" + config);
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.setParameters(MEDIA_OUT_DEVICE + "=" + config + ";");
        return 0;

    }

    /**
     * Reads the current media output setting and is the counterpart of setMediaOutDevice.
     */
    public static int getMediaOutDevice(Context context) {
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String param = mAudioManager.getParameters(MEDIA_OUT_DEVICE);
        int config = Integer.parseInt(param.substring(param.indexOf('=') + 1).replace(";", "").trim());
        LogHelper.debug("HiTvApp_Service_", TAG, "getMediaOutDevice config:" + config);
        return config;

    }
}
