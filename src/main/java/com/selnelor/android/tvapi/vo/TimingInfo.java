/*
 * Mutable holder of the input signal's timing, with one getter and setter per field and no checks;
 * SourceManagerImpl.getTimingInfo fills it from the middleware reply, and a new object reads 0 and
 * false.
 */
package com.selnelor.android.tvapi.vo;

/** Timing of the input signal: size, frame rate, scan, HDMI and 3D formats, colour space, MHL. */
public class TimingInfo {
    private int iWidth;
    private int iHeight;
    private int iFrame;
    /**
     * Built from an int reply value in which any nonzero means true, so the original int is not
     * kept.
     */
    private boolean bInterlace;
    private int iHDMIFmt;
    /**
     * Kept as the raw int from the reply, with no mapping to a type.
     */
    private int i3dFmt;
    private int iColorSpace;
    /**
     * Set the same way as bInterlace, from a nonzero reply int.
     */
    private boolean bMHL;

    public int getiWidth() {
        return iWidth;
    }

    public void setiWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getiHeight() {
        return iHeight;
    }

    public void setiHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public int getiFrame() {
        return iFrame;
    }

    public void setiFrame(int iFrame) {
        this.iFrame = iFrame;
    }

    public boolean isbInterlace() {
        return bInterlace;
    }

    public void setbInterlace(boolean bInterlace) {
        this.bInterlace = bInterlace;
    }

    public int getiHDMIFmt() {
        return iHDMIFmt;
    }

    public void setiHDMIFmt(int iHDMIFmt) {
        this.iHDMIFmt = iHDMIFmt;
    }

    public int getI3dFmt() {
        return i3dFmt;
    }

    public void setI3dFmt(int i3dFmt) {
        this.i3dFmt = i3dFmt;
    }

    public int getiColorSpace() {
        return iColorSpace;
    }

    public void setiColorSpace(int iColorSpace) {
        this.iColorSpace = iColorSpace;
    }

    public boolean isbMHL() {
        return bMHL;
    }

    public void setbMHL(boolean bMHL) {
        this.bMHL = bMHL;
    }
}
