/*
 * Entry point of the DTV library: hands out the managers of one DTV connection.
 */
package com.selnelor.dtv;

import com.huawei.dtv.LocalDTV;
import com.selnelor.dtv.network.NetworkManager;
import com.selnelor.dtv.record.RecorderManager;

public abstract class DTV {
    private static DTV sInstance;

    /** The one DTV of the process, connected through the plugin the first call names. */
    public static synchronized DTV getInstance(String pluginUri) {
        if (sInstance == null) {
            sInstance = new LocalDTV(pluginUri);
        }
        return sInstance;
    }

    public abstract NetworkManager getNetworkManager();

    public abstract RecorderManager getRecordManager();
}
