/*
 * Abstract progress of a running scan.
 */
package com.selnelor.dtv.network;

public abstract class ScanStatus {
    public abstract int getProgress();
}
