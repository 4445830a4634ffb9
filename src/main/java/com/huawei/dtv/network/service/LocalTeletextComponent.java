/*
 * Mutable holder: each getter overridden from TeletextComponent returns what its setter last
 * stored, and until a setter runs the two numbers read 0 and the language code reads null.
 */
package com.huawei.dtv.network.service;

import com.selnelor.dtv.network.service.TeletextComponent;

/**
 * A teletext stream as the DTV service reports it: its magazine, page and language.
 */
public class LocalTeletextComponent extends TeletextComponent {
    private int mMagazineNum;
    private int mPageNum;
    /**
     * Stored as given, with no check of its format or length.
     */
    private String mLanguageCode;

    public void setMagazineNum(int magazineNum) {
        mMagazineNum = magazineNum;
    }

    @Override
    public int getMagazineNum() {
        return mMagazineNum;
    }

    public void setPageNum(int pageNum) {
        mPageNum = pageNum;
    }

    @Override
    public int getPageNum() {
        return mPageNum;
    }

    public void setLanguageCode(String languageCode) {
        mLanguageCode = languageCode;
    }

    @Override
    public String getLanguageCode() {
        return mLanguageCode;
    }
}
