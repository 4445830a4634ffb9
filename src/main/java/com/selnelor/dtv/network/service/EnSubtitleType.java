/*
 * Subtitle carried as DVB subtitles or through teletext.
 */
package com.selnelor.dtv.network.service;

public enum EnSubtitleType {
    SUBTITLE(0),
    TELETEXT(1);

    private int mIndex = 0;

    private EnSubtitleType(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }
}
