/*
 * Implements HdmiCEC as a lazily created process-wide singleton that asks HitvManager for the UI
 * status of one CEC item and turns the int reply into a boolean.
 */
package com.selnelor.android.tvapi.impl;

import com.selnelor.android.tvapi.HdmiCEC;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.util.HiMwLogTool;

public class HdmiCECImpl extends HdmiCEC {
    private static final String TAG = "HiMW_HdmiCECImpl";
    private static volatile HdmiCECImpl hdmiCECInstance = null;

    public static HdmiCECImpl getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two racing threads from each creating one.
        if (hdmiCECInstance == null) {
            synchronized (HdmiCECImpl.class) {
                if (hdmiCECInstance == null) {
                    hdmiCECInstance = new HdmiCECImpl();
                }
            }
        }
        return hdmiCECInstance;
    }

    private HdmiCECImpl() {
    }

    /**
     * Only the value 1 is on, as with the boolean getters of SystemSettingImpl.
     */
    @Override
    public boolean getUIStatus(int item) {
        int status = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CEC_GETUISTATUS, item);
        HiMwLogTool.info(TAG, "item:" + item + ", status:" + status);
        return 1 == status;
    }
}
