/*
 * Abstract parental rating of a channel.
 */
package com.selnelor.dtv.pc;

public abstract class ChannelRate {
}
