/*
 * The item list is stored by reference and returned as it is, so later changes to the caller's
 * list show through; getCCList gives null until setCCList is called, and setListType can change
 * the standard after construction.
 */
package com.huawei.dtv.network.service;

import com.selnelor.dtv.network.service.ClosedCaptionComponent;
import com.selnelor.dtv.network.service.ClosedCaptionList;
import com.selnelor.dtv.network.service.EnClosedCaptionType;

import java.util.List;

/**
 * The closed-caption items of one standard.
 */
public class LocalClosedCaptionList extends ClosedCaptionList {
    private EnClosedCaptionType mListType;
    private List<ClosedCaptionComponent> mCCList;

    public LocalClosedCaptionList(EnClosedCaptionType listType) {
        mListType = listType;
    }

    public void setCCList(List<ClosedCaptionComponent> ccList) {
        mCCList = ccList;
    }

    @Override
    public List<ClosedCaptionComponent> getCCList() {
        return mCCList;
    }

    public void setListType(EnClosedCaptionType listType) {
        mListType = listType;
    }

    @Override
    public EnClosedCaptionType getListType() {
        return mListType;
    }
}
