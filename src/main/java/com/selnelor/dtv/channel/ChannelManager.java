/*
 * Abstract channel database: lists, groups, edits, sorting, LCNs and regions.
 */
package com.selnelor.dtv.channel;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.si.SIElement;

import java.util.ArrayList;
import java.util.List;

public abstract class ChannelManager {
    public abstract Channel createChannel(Multiplex multiplex);

    /**
     * Import and export work through file paths; the INI import and the programme export also take
     * a network type, while exportDBToFile and importDBFromFile take only the path.
     */
    public abstract int exportDBToFile(String fileNamePath);

    public abstract int importDBFromIniFile(EnNetworkType enType, String fileNamePath);

    public abstract int exportProgToFile(EnNetworkType networkType, String fileNamePath);

    public abstract int importDBFromFile(String fileNamePath);

    public abstract int deleteAll();

    /**
     * deleteChannelByID has a counterpart, restoreChannelByID, that takes the same channel id.
     */
    public abstract int deleteChannelByID(int channelID);

    public abstract int restoreChannelByID(int channelID);

    public abstract int deleteChannelsByNetworkType(EnNetworkType networkType);

    public abstract int deleteChannelsBySIElement(SIElement sie);

    public abstract Channel getChannelByID(int channelID);

    public abstract ChannelTsInfo getTsInfoByID(int channelID);

    /**
     * Looks a channel up by LCN, while getChannelByID uses the channel id.
     */
    public abstract Channel getChannelByNo(int channelLcn);

    /**
     * A list can be built from a ChannelFilter or from a group type int.
     */
    public abstract ChannelList getChannelList(ChannelFilter filter);

    public abstract ChannelList getChannelListByGroupType(int groupType);

    public abstract EnTVRadioFilter getChannelServiceTypeMode();

    public abstract Channel getDefaultOpenChannel();

    public abstract int getDefaultOpenGroupType();

    public abstract List<ChannelList> getUseFavGroups();

    public abstract List<ChannelList> getUseGroups();

    public abstract List<ChannelList> getUseStatalliteGroups();

    public abstract int recover();

    public abstract int save();

    /**
     * Overload of save that takes a delayTime int.
     */
    public abstract int save(int delayTime);

    public abstract int setChannelServiceTypeMode(EnTVRadioFilter tvRadioMode);

    public abstract int rebuildAllGroup();

    public abstract int setDefaultOpenChannel(Channel channel, int grouptype);

    public abstract int sort(EnSortType sortType, boolean bAscend);

    /**
     * Sorts the view of one group type, while sort above takes no group.
     */
    public abstract int sortProgramView(int groupType, EnSortType sortType, boolean bAscend);

    public abstract int delChannelByTag(EnTagType enProgTag);

    public abstract int regenerateChannels();

    public abstract int setFavNetworkName(String favNetworkName);

    public abstract List<String> getLcnList(int freqIndex);

    /**
     * Takes the same freqIndex as getLcnList, together with a list index.
     */
    public abstract int selectLcnList(int freqIndex, int listIndex);

    public abstract int getConflictLcnGroupNum();

    /**
     * Returns the channel ids of one conflict group, chosen by groupIndex; getConflictLcnGroupNum
     * returns the number of such groups as an int.
     */
    public abstract List<Integer> getConflictLcnChannelId(int groupIndex);

    public abstract ArrayList<ChannelRegion> getRegionList();

    /**
     * Takes a country code string, a region depth and three further ints, prc, src and trc.
     */
    public abstract int setRegionInfo(String countryCode, int regionDepth, int prc, int src, int trc);

    public abstract int reAssignLcn();
}
