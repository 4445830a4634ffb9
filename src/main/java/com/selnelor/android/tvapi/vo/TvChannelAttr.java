/*
 * Mutable holder of one analogue channel's attributes, with plain getters and setters and no
 * checks; TvProgram keeps one as stChannelAttr. A new object has every int at 0 and every flag
 * false.
 */
package com.selnelor.android.tvapi.vo;

/** Attributes of an analogue channel: volume compensation, audio and colour systems, flags. */
public class TvChannelAttr {
    private int iVolComp;
    private int iAudioSys;
    private int iColorSys;
    /**
     * Separate from iColorSys: setting one never changes the other, so both values can be held at
     * once.
     */
    private int iColorSysOriginal;
    /**
     * The five boolean flags are independent, and setting one leaves the others as they were.
     */
    private boolean bAft;
    private boolean bSkip;
    private boolean bHide;
    private boolean bLock;
    private boolean bFavorite;

    /**
     * Volume compensation is stored as given, with no range check, so negative values pass
     * through.
     */
    public int getiVolComp() {
        return iVolComp;
    }

    public void setiVolComp(int iVolComp) {
        this.iVolComp = iVolComp;
    }

    public int getiAudioSys() {
        return iAudioSys;
    }

    public void setiAudioSys(int iAudioSys) {
        this.iAudioSys = iAudioSys;
    }

    public int getiColorSys() {
        return iColorSys;
    }

    public void setiColorSys(int iColorSys) {
        this.iColorSys = iColorSys;
    }

    public int getiColorSysOriginal() {
        return iColorSysOriginal;
    }

    public void setiColorSysOriginal(int iColorSysOriginal) {
        this.iColorSysOriginal = iColorSysOriginal;
    }

    public boolean isbAft() {
        return bAft;
    }

    public void setbAft(boolean bAft) {
        this.bAft = bAft;
    }

    public boolean isbSkip() {
        return bSkip;
    }

    public void setbSkip(boolean bSkip) {
        this.bSkip = bSkip;
    }

    public boolean isbHide() {
        return bHide;
    }

    public void setbHide(boolean bHide) {
        this.bHide = bHide;
    }

    public boolean isbLock() {
        return bLock;
    }

    public void setbLock(boolean bLock) {
        this.bLock = bLock;
    }

    public boolean isbFavorite() {
        return bFavorite;
    }

    public void setbFavorite(boolean bFavorite) {
        this.bFavorite = bFavorite;
    }
}
