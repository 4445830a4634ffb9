/*
 * Abstract cable channel dot: a multiplex with modulation and symbol rate.
 */
package com.selnelor.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;

public abstract class DVBCChannelDot extends Multiplex {
    public abstract EnModulation getModulation();

    public abstract int getSymbolRate();
}
