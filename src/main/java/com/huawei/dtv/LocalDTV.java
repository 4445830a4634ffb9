package com.huawei.dtv;

import android.util.Log;

import com.huawei.dtv.network.LocalNetworkManager;
import com.huawei.dtv.record.LocalRecorderManager;
import com.selnelor.dtv.DTV;
import com.selnelor.dtv.network.NetworkManager;
import com.selnelor.dtv.record.RecorderManager;

import java.io.IOException;

/**
 * The DTV library over the DTV service. Creating it connects HiDtvMediaPlayer to the service
 * through the plugin, before any command is sent, so native events and the reconnect path have
 * their target and plugin path.
 */
public class LocalDTV extends DTV {
    private static final String TAG = "LocalDTV";
    private final NetworkManager mNetworkManager;
    private final RecorderManager mRecorderManager;

    public LocalDTV(String pluginUri) {
        Log.v(TAG, "LocalDTV(" + pluginUri + ")");
        try {
            HiDtvMediaPlayer.getInstance().setPlugins(pluginUri);
        } catch (IOException e) {
            Log.e(TAG, "setPlugins failed: " + e.getMessage());
        }
        mNetworkManager = new LocalNetworkManager();
        mRecorderManager = new LocalRecorderManager();
    }

    @Override
    public NetworkManager getNetworkManager() {
        return mNetworkManager;
    }

    @Override
    public RecorderManager getRecordManager() {
        return mRecorderManager;
    }
}
