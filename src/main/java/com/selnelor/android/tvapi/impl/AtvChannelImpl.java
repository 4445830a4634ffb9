/*
 * Implements AtvChannel as a lazily created process-wide singleton whose only operation sends a
 * scan-status get command to HitvManager, logs the value and returns it unchanged.
 */
package com.selnelor.android.tvapi.impl;

import com.selnelor.android.tvapi.AtvChannel;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.util.HiMwLogTool;

public class AtvChannelImpl extends AtvChannel {
    private static final String TAG = "HiMW_AtvChannelImpl";
    /**
     * volatile, so that a thread reading outside the lock sees the fully built instance once the
     * double-checked getInstance publishes it.
     */
    private static volatile AtvChannelImpl atvChannelInstance = null;

    public static AtvChannelImpl getInstance() {
        if (atvChannelInstance == null) {
            synchronized (AtvChannelImpl.class) {
                if (atvChannelInstance == null) {
                    atvChannelInstance = new AtvChannelImpl();
                }
            }
        }
        return atvChannelInstance;
    }

    private AtvChannelImpl() {
    }

    @Override
    public int getScanStatus() {
        int status = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETSCANSTATUS);
        HiMwLogTool.info(TAG, "scan status:" + status);
        return status;
    }
}
