/*
 * Abstract DVB-C (cable) network.
 */
package com.selnelor.dtv.network;

public abstract class DVBCNetwork extends Network {
    public abstract String getCountry();
}
