package com.selnelor.android.tvapi;

/** HDMI-CEC settings of the TV. */
public abstract class HdmiCEC {
    public abstract boolean getUIStatus(int item);
}
