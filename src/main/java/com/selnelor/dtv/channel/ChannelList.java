/*
 * Abstract list of channels chosen by a filter or a group.
 */
package com.selnelor.dtv.channel;

import java.util.List;

public abstract class ChannelList {
    public abstract Channel getChannelByIndex(int index);

    public abstract int getChannelCount();

    /**
     * Takes a start index and a count rather than an end index.
     */
    public abstract List<Channel> getChannels(int startIndex, int number);

    public abstract ChannelFilter getFilter();

    public abstract String getListName();

    /**
     * move and swap both take list indices and return an int.
     */
    public abstract int move(int srcIndex, int destIndex);

    /**
     * Returns nothing, unlike setListName, which returns an int.
     */
    public abstract void setFilter(ChannelFilter channelFilter);

    public abstract int setListName(String name);

    public abstract int swap(int srcIndex, int destIndex);

    /**
     * Maps a channel id, or with the next method an LCN, back to a list position.
     */
    public abstract int getPosByChannelID(int id);

    public abstract int getPosByChannelLcn(int lcn);

    public abstract int getGroupType();

    public abstract int setChannelNameLang(String language);
}
