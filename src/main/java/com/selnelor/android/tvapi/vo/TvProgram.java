/*
 * Mutable holder of one scanned programme: id, frequency and offset as ints, a name and a
 * TvChannelAttr, with plain accessors.
 */
package com.selnelor.android.tvapi.vo;

/** A programme found by a channel scan. */
public class TvProgram {
    private int iId;
    private int lFreq;
    private int lFreqOffset;
    /**
     * Held by reference: setStChannelAttr stores the object it is given and the getter returns
     * that same object, so changes made through either are shared; null until set.
     */
    private TvChannelAttr stChannelAttr;
    private String strName;

    public int getiId() {
        return iId;
    }

    public void setiId(int iId) {
        this.iId = iId;
    }

    public int getlFreq() {
        return lFreq;
    }

    public void setlFreq(int lFreq) {
        this.lFreq = lFreq;
    }

    public int getlFreqOffset() {
        return lFreqOffset;
    }

    public void setlFreqOffset(int lFreqOffset) {
        this.lFreqOffset = lFreqOffset;
    }

    public TvChannelAttr getStChannelAttr() {
        return stChannelAttr;
    }

    public void setStChannelAttr(TvChannelAttr stChannelAttr) {
        this.stChannelAttr = stChannelAttr;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }
}
