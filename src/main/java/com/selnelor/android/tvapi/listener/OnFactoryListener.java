package com.selnelor.android.tvapi.listener;

import android.os.Parcel;

import com.selnelor.android.tvapi.util.HiMwLogTool;

/**
 * <p>The callback class associated with the factory module.
 *
 */
public abstract class OnFactoryListener implements ITVListener {

    /**
     * Handles factory events. Only the auto calibration status id is recognised.
     */
    private static final String TAG = "HiMW_OnFactoryListener";

    /**
     * Method to be called when a message is notified come in the listener.
     *
     * @param msgId the type of the auto calibration message.
     * @param param1 the first argument of the message.
     * @param param2 the second argument of the message.
     * @param obj data object of the message.
     */
    @Override
    public void notifyMessage(int msgId, int param1, int param2, Parcel obj) {
        switch (msgId) {
            // The payload is a single int holding the adjust status.
            case 196610:
                onAutoCalibrationAdjustStatus(obj.readInt());
                break;
            // Any other id is logged, and no callback fires.
            default:
                HiMwLogTool.error(TAG, "register post event callback error");
                break;
        }
    }

    /**
     * Method to be called when auto color calibration adjust status changed.
     *
     * @param adjustStatus the status of color calibration adjust status.
     */
    public abstract void onAutoCalibrationAdjustStatus(int adjustStatus);

}
