package com.huawei.dtv.network.service;

import com.selnelor.dtv.network.service.TeletextComponent;

/**
 * A teletext stream as the DTV service reports it: its magazine, page and language.
 */
public class LocalTeletextComponent extends TeletextComponent {
    private int mMagazineNum;
    private int mPageNum;
    private String mLanguageCode;

    public void setMagazineNum(int magazineNum) {
        mMagazineNum = magazineNum;
    }

    public void setPageNum(int pageNum) {
        mPageNum = pageNum;
    }

    public void setLanguageCode(String languageCode) {
        mLanguageCode = languageCode;
    }
}
