/*
 * Entry point of the DTV library: hands out the managers of one DTV connection.
 */
package com.selnelor.dtv;

import com.selnelor.dtv.network.NetworkManager;
import com.selnelor.dtv.record.RecorderManager;

public abstract class DTV {
    public abstract NetworkManager getNetworkManager();

    public abstract RecorderManager getRecordManager();
}
