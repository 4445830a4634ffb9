/*
 * Audio description type of an audio stream.
 */
package com.selnelor.dtv.network.service;

public enum EnAudioType {
    HI_DESC_AUDIO_UNDEFINED(0);

    private int mIndex = 0;

    private EnAudioType(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    public static EnAudioType valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnAudioType Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
