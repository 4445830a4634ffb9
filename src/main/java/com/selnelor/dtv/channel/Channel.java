/*
 * Abstract channel (programme) of the channel database.
 */
package com.selnelor.dtv.channel;

public abstract class Channel {
    public abstract int getChannelID();
}
