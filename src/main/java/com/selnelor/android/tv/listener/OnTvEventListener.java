package com.selnelor.android.tv.listener;

/**
 * Local listener for the TV service's events, fanned out by TvListenerManager.
 */
public interface OnTvEventListener {
    void onSignalStatus(int status);
}
