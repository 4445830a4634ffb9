package com.selnelor.android.tvapi;

/** Analogue channels of the TV. */
public abstract class AtvChannel {
    public abstract int getScanStatus();
}
