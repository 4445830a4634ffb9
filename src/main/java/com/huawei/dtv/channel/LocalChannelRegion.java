/*
 * Holds one region entry (name, country code, depth and three codes) as plain mutable fields
 * behind the ChannelRegion getters, with setters to fill them. Strings start empty and numbers
 * start at zero, so a getter returns null only if a setter stored null.
 */
package com.huawei.dtv.channel;

import com.selnelor.dtv.channel.ChannelRegion;

public class LocalChannelRegion extends ChannelRegion {

    private String  mName = "";
    private String  mCountryCode = "";
    private int     mRegionDepth = 0;
    private int     mPrc = 0;
    private int     mSrc = 0;
    private int     mTrc = 0;

    @Override
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    @Override
    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    @Override
    public int getRegionDepth() {
        return mRegionDepth;
    }

    public void setRegionDepth(int regionDepth) {
        this.mRegionDepth = regionDepth;
    }

    @Override
    public int getPrc() {
        return mPrc;
    }

    public void setPrc(int prc) {
        this.mPrc = prc;
    }

    @Override
    public int getSrc() {
        return mSrc;
    }

    public void setSrc(int src) {
        this.mSrc = src;
    }

    @Override
    public int getTrc() {
        return mTrc;
    }

    public void setTrc(int trc) {
        this.mTrc = trc;
    }
}
