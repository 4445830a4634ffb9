/*
 * Abstract terrestrial channel dot: a multiplex with modulation and bandwidth.
 */
package com.selnelor.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;

public abstract class DVBTChannelDot extends Multiplex {
    public abstract EnModulation getModulation();

    public abstract int getBandWidth();
}
