/*
 * Declares 3D video controls as abstract get/set pairs for mode, left/right swap, depth and view;
 * set3dto2d takes an int mode, but get3dto2d returns only a boolean.
 */
package com.selnelor.android.tvapi;

/** 3D video: mode, left/right swap, depth, view and 3D-to-2D. */
public abstract class Video3D {
    public abstract int set3dMode(int mode);

    public abstract int get3dMode();

    public abstract int switchLR(boolean onoff);

    public abstract boolean getSwitchLR();

    public abstract int setDepth(int depth);

    public abstract int getDepth();

    public abstract int setView(int view);

    public abstract int getView();

    public abstract int set3dto2d(int mode);

    public abstract boolean get3dto2d();

    public abstract boolean is3dEnable();
}
