/*
 * Keeps the player id passed at construction; the final field cannot change afterwards.
 */
package com.huawei.dtv.play;

import com.selnelor.dtv.play.TeletextControl;

/**
 * Teletext control of one player.
 */
public class LocalTeletextControl extends TeletextControl {
    private final int mPlayerID;

    public LocalTeletextControl(int playerID) {
        mPlayerID = playerID;
    }
}
