/*
 * Mutable holder for scan progress, with one plain getter and setter per int field and no checks,
 * so any value, including a percent outside 0 to 100, is stored as given; a new object reads 0
 * everywhere.
 */
package com.selnelor.android.tvapi.vo;

/** Progress of a channel scan: current frequency, band, programmes found and percent done. */
public class ChannelScanInfo {
    private int currFreq;
    private int enBand;
    private int programCount;
    private int percent;

    public int getCurrFreq() {
        return currFreq;
    }

    public void setCurrFreq(int currFreq) {
        this.currFreq = currFreq;
    }

    public int getEnBand() {
        return enBand;
    }

    public void setEnBand(int enBand) {
        this.enBand = enBand;
    }

    public int getProgramCount() {
        return programCount;
    }

    public void setProgramCount(int programCount) {
        this.programCount = programCount;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
