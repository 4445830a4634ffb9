/*
 * Setters store the values and the ClosedCaptionComponent getters return them with no checks;
 * until set, the type and language are null and the position is 0.
 */
package com.huawei.dtv.network.service;

import com.selnelor.dtv.network.service.ClosedCaptionComponent;
import com.selnelor.dtv.network.service.EnClosedCaptionType;

/**
 * A closed-caption item: its standard, its name and its position in the list of that standard.
 */
public class LocalClosedCaptionComponent extends ClosedCaptionComponent {
    private EnClosedCaptionType mDataType;
    private String mLanguageCode;
    /**
     * Set only through setCurrentPosition; nothing here checks it against the size of any list.
     */
    private int mCurrentPosition;

    @Override
    public EnClosedCaptionType getDataType() {
        return mDataType;
    }

    public void setDataType(EnClosedCaptionType dataType) {
        mDataType = dataType;
    }

    public void setLanguageCode(String languageCode) {
        mLanguageCode = languageCode;
    }

    @Override
    public String getLanguageCode() {
        return mLanguageCode;
    }

    @Override
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }
}
