/*
 * Abstract satellite network: its longitude, name and antenna.
 */
package com.selnelor.dtv.network;

import com.selnelor.dtv.hardware.Antenna;

public abstract class DVBSNetwork extends Network {
    public abstract int getLongitude();

    public abstract int setLongitude(int longitude);

    public abstract String getName();

    public abstract int setName(String name);

    public abstract Antenna getAntenna();
}
