/*
 * Receives the DTV service's events subscribed through HiDtvMediaPlayer.
 */
package com.selnelor.dtv.message;

public interface IDTVListener {
    void notifyMessage(int messageID, int param1, int param2, Object obj);
}
