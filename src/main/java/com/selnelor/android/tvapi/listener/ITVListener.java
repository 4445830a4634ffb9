package com.selnelor.android.tvapi.listener;

import android.os.Parcel;

/**
 * Receives the TV middleware's events registered through HitvManager.registerListener. The
 * payload Parcel is at position 0.
 */
public interface ITVListener {
    void notifyMessage(int msgId, int param1, int param2, Parcel obj);
}
