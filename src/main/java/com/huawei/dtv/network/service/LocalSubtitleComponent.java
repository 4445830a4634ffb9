/*
 * Plain holder whose setters store each value and whose SubtitleComponent getters return it
 * unchanged, with no checks. Until set, the language and both enums are null, the PID, position
 * and tag are 0 and the HD flag is false.
 */
package com.huawei.dtv.network.service;

import com.selnelor.dtv.network.service.EnSubtComponentType;
import com.selnelor.dtv.network.service.EnSubtitleType;
import com.selnelor.dtv.network.service.SubtitleComponent;

/**
 * A subtitle stream as the DTV service reports it; its position is its place in the subtitle list.
 */
public class LocalSubtitleComponent extends SubtitleComponent {
    private String mLanguageCode;
    private int mPID;
    private EnSubtitleType mSubtitleType;
    private EnSubtComponentType mSubtComponentType;
    /**
     * Set only through setPos; nothing here checks it against the length of the subtitle list.
     */
    private int mPos;
    /**
     * isHdSubtitle returns this flag, false until setHdSubtitleFlag is called.
     */
    private boolean mHdSubtitleFlag;
    /**
     * Separate from mSubtComponentType: setSubtComponentTag and getSubtComponentTag use this int,
     * the component-type setter and getter use the enum.
     */
    private int mSubtComponentTag;

    public void setLanguageCode(String languageCode) {
        mLanguageCode = languageCode;
    }

    @Override
    public String getLanguageCode() {
        return mLanguageCode;
    }

    public void setPID(int pid) {
        mPID = pid;
    }

    @Override
    public int getPID() {
        return mPID;
    }

    public void setSubtitleType(EnSubtitleType subtitleType) {
        mSubtitleType = subtitleType;
    }

    @Override
    public EnSubtitleType getSubtitleType() {
        return mSubtitleType;
    }

    public void setSubtComponentType(EnSubtComponentType componentType) {
        mSubtComponentType = componentType;
    }

    @Override
    public EnSubtComponentType getSubtComponentType() {
        return mSubtComponentType;
    }

    @Override
    public int getPos() {
        return mPos;
    }

    public void setPos(int pos) {
        mPos = pos;
    }

    public void setHdSubtitleFlag(boolean hdSubtitle) {
        mHdSubtitleFlag = hdSubtitle;
    }

    @Override
    public boolean isHdSubtitle() {
        return mHdSubtitleFlag;
    }

    public void setSubtComponentTag(int tag) {
        mSubtComponentTag = tag;
    }

    @Override
    public int getSubtComponentTag() {
        return mSubtComponentTag;
    }
}
