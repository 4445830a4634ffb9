/*
 * Forwards DSMCC file and stream-event requests and releases to a PMCommandExecutor created in the
 * constructor. Each argument is passed on unchanged and the executor's int result is returned.
 * Each call is logged at error level with its arguments first. Nothing is validated here, so null
 * URLs or event names go straight to the executor.
 */
package com.huawei.dtv.dsmcc;

import android.util.Log;

import com.selnelor.dtv.dsmcc.Dsmcc;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

/**
 * dsmcc.
 */
public class LocalDsmcc extends Dsmcc {
    private static final String TAG = "LocalDsmcc";
    private PMCommandExecutor mPMCommandExecutor = null;

    public LocalDsmcc() {
        Log.v(TAG, "LocalDsmcc()");
        mPMCommandExecutor = new PMCommandExecutor();
    }

    @Override
    public int requestDSMCCFile(String requestUrl, long context) {
        Log.e(TAG, "requestDSMCCFile: requestUrl = " + requestUrl + ", context = " + context);
        return mPMCommandExecutor.requestDSMCCFile(requestUrl, context);
    }

    @Override
    public int releaseDSMCCFile(String requestUrl) {
        Log.e(TAG, "releaseDSMCCFile: requestUrl = " + requestUrl);
        return mPMCommandExecutor.releaseDSMCCFile(requestUrl);
    }

    @Override
    public int requestDSMCCStreamEvent(String requestUrl, String eventName, long context) {
        Log.e(TAG, "requestDSMCCStreamEvent: requestUrl = " + requestUrl + ", eventName = " + eventName + ", context = "
                + context);
        return mPMCommandExecutor.requestDSMCCStreamEvent(requestUrl, eventName, context);
    }

    @Override
    public int releaseDSMCCStreamEvent(String requestUrl, String eventName) {
        Log.e(TAG, "releaseDSMCCStreamEvent: requestUrl = " + requestUrl + ", eventName = " + eventName);
        return mPMCommandExecutor.releaseDSMCCStreamEvent(requestUrl, eventName);
    }
}
