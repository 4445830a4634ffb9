/*
 * Mutable record of one capture's width, height, type code and physical address, each an int read
 * and set through a getter and setter pair that checks nothing.
 */
package com.selnelor.android.tvapi.capture;

public class CaptureInfo {
    private int width;
    private int height;
    private int type;
    private int phyaddr;

    public int gettype() {
        return type;
    }

    public void settype(int value) {
        type = value;
    }

    public int getW() {
        return width;
    }

    public void setW(int value) {
        width = value;
    }

    public int getH() {
        return height;
    }

    public void setH(int value) {
        height = value;
    }

    public int getphyaddr() {
        return phyaddr;
    }

    public void setphyaddr(int value) {
        phyaddr = value;
    }

    @Override
    public String toString() {
        // The type field is not part of this text.
        return "CaptureInfo [width=" + width + ", height=" + height + ", phyaddr=" + phyaddr + "]";
    }
}
