/*
 * Audio track mode of the player.
 */
package com.selnelor.dtv.play;

/**
 * Player audio track modes, each with an int code equal to its declaration position from 0.
 * AUDIO_TRACK_BUTT, code 6, comes after the six other modes.
 */
public enum EnAudioTrackMode {
    AUDIO_TRACK_STEREO(0),
    AUDIO_TRACK_DOUBLE_MONO(1),
    AUDIO_TRACK_DOUBLE_LEFT(2),
    AUDIO_TRACK_DOUBLE_RIGHT(3),
    AUDIO_TRACK_ONLY_LEFT(4),
    AUDIO_TRACK_ONLY_RIGHT(5),
    AUDIO_TRACK_BUTT(6);

    private int mIndex = 0;

    private EnAudioTrackMode(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
