/*
 * Abstract channel (programme) of the channel database.
 */
package com.selnelor.dtv.channel;

import com.selnelor.dtv.network.EnNetworkType;

public abstract class Channel {
    public abstract int getChannelID();

    public abstract String getChannelName();

    public abstract int getLcn();

    public abstract int getServiceID();

    public abstract int getTsID();

    public abstract int getOriginalNetworkID();

    public abstract int getServiceType();

    public abstract EnNetworkType getNetworkType();

    public abstract int getCAMode();

    public abstract boolean isLocked();

    public abstract boolean isSkipped();

    public abstract boolean isDeleted();

    /** The favourite groups the channel is in: bit n-1 set for FAV_n. */
    public abstract int getFavTag();
}
