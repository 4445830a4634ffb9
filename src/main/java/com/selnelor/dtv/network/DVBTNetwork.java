/*
 * Abstract terrestrial network (DVB-T, DTMB, ISDB-T, ATSC).
 */
package com.selnelor.dtv.network;

public abstract class DVBTNetwork extends Network {
    public abstract String getCountry();
}
