/*
 * Audio description type of an audio stream.
 */
package com.selnelor.dtv.network.service;

/**
 * The codes 0 to 3 equal the ordinals, so getValue and valueOf are inverses.
 */
public enum EnAudioType {
    HI_DESC_AUDIO_UNDEFINED(0),
    HI_DESC_AUDIO_CLEAN_EFFECTS(1),
    HI_DESC_AUDIO_HEARING_IMPAIRED(2),
    HI_DESC_AUDIO_VISUAL_IMPAIRED_COMMENTARY(3);

    private int mIndex = 0;

    private EnAudioType(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * valueOf(2) gives HI_DESC_AUDIO_HEARING_IMPAIRED, while 4 or a negative number throws
     * IndexOutOfBoundsException carrying the ordinal.
     */
    public static EnAudioType valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("EnAudioType Invalid ordinal=" + ordinal);
        }
        return values()[ordinal];
    }
}
