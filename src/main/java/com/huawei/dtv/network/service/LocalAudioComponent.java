/*
 * Holds one audio stream's values in plain fields: the public setters store them and the
 * AudioComponent getters return them unchanged, with no checks or conversion. Until set, the enums
 * and strings are null and the PID and component tag are 0.
 */
package com.huawei.dtv.network.service;

import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.play.EnAudioTrackMode;

/**
 * An audio stream as the DTV service reports it.
 */
public class LocalAudioComponent extends AudioComponent {
    private int mPID;
    private EnStreamType mType;
    /**
     * Separate from mType: setADType and getADType use this field, while setType and getType use
     * mType.
     */
    private EnAudioType mADType;
    private int mAudioComponentTag;
    private EnAudioTrackMode mAudioTrackMode;
    private String mLanguageCode;
    /**
     * Stored as given; getAudioTextDescription returns null until setAudioTextDescription is
     * called.
     */
    private String mAudioTextDescription;

    @Override
    public int getPID() {
        return mPID;
    }

    public void setPID(int pid) {
        mPID = pid;
    }

    @Override
    public EnStreamType getType() {
        return mType;
    }

    public void setType(EnStreamType type) {
        mType = type;
    }

    public void setADType(EnAudioType adType) {
        mADType = adType;
    }

    @Override
    public EnAudioType getADType() {
        return mADType;
    }

    public void setAudioComponentTag(int tag) {
        mAudioComponentTag = tag;
    }

    @Override
    public int getAudioComponentTag() {
        return mAudioComponentTag;
    }

    @Override
    public EnAudioTrackMode getAudioTrackMode() {
        return mAudioTrackMode;
    }

    public void setAudioTrackMode(EnAudioTrackMode trackMode) {
        mAudioTrackMode = trackMode;
    }

    @Override
    public String getLanguageCode() {
        return mLanguageCode;
    }

    public void setLanguageCode(String languageCode) {
        mLanguageCode = languageCode;
    }

    public void setAudioTextDescription(String description) {
        mAudioTextDescription = description;
    }

    @Override
    public String getAudioTextDescription() {
        return mAudioTextDescription;
    }
}
