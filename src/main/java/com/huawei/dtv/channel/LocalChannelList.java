/*
 * Presents one channel group as a ChannelList and sends every query and edit either to the analog
 * TV executor or to the program-manager executor, depending on whether the group type equals
 * ATV_GROUP. For the analog group, the node list is fetched again through the current filter on
 * every call, positions are indexes into that fetched list, and the list name lives only in this
 * object. For other groups, counts, names, positions and edits are handed to the program-manager
 * executor by group type. setFilter is the only way the filter changes after construction, and for
 * non-analog groups it rebuilds the group before keeping the new filter. Results use 0 for
 * success, -1 for bad input or a missing channel, and -2 for operations the analog group refuses.
 */
package com.huawei.dtv.channel;

import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.ChannelList;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.si.SIElement;
import com.huawei.dtv.commandexecutor.ATVCommandExecutor;
import com.huawei.dtv.commandexecutor.CommonCommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

import java.util.ArrayList;
import java.util.List;

public class LocalChannelList extends ChannelList {
    private static final String TAG = "LocalChannelList";

    /**
     * Group type that selects the analog path in every method; any other value is passed to the
     * program-manager executor as the group to act on.
     */
    private static final int ATV_GROUP = 372;

    private ChannelFilter mChannelFilter = null; //节目过滤器

    private int mGroupType = 0;

    private ArrayList<AtvChannelNode> mAtvChannelNodeList = null;

    /**
     * Used only by the analog group and stays null until setListName succeeds; other groups store
     * their name through the executor.
     */
    private String mListName = null;

    /**
     * A null filter is replaced with a default ChannelFilter, so mChannelFilter is never null and
     * can be passed to the executors unchecked. The executor fields declared further down have
     * null initializers that run before this body, so the assignments here are kept.
     */
    public LocalChannelList(int groupType, ChannelFilter channelFilter) {
        Log.v(TAG, "ChannelList()");
        if (channelFilter != null) {
            mChannelFilter = channelFilter;
        } else {
            mChannelFilter = new ChannelFilter();
        }
        mGroupType = groupType;
        mCommonCommandExecutor = new CommonCommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
        mATVCommandExecutor = new ATVCommandExecutor();

    }

    public LocalChannelList() {
        this(0, null);
    }

    private CommonCommandExecutor mCommonCommandExecutor = null;

    private PMCommandExecutor mPMCommandExecutor = null;

    private ATVCommandExecutor mATVCommandExecutor = null;

    /**
     * Asks for a window of the filtered analog list; for example (5, 1) requests only the node at
     * position 5.
     */
    private List<AtvChannelNode> getAtvChannelNodeList(int startIndex, int number) {
        return mATVCommandExecutor.atvGetProgList(mChannelFilter, startIndex, number);
    }

    /**
     * Fetches the whole filtered analog list; count, swap and position lookups rebuild from it on
     * each call, so they follow the backend's current contents.
     */
    private List<AtvChannelNode> getAtvChannelNodeList() {
        return mATVCommandExecutor.atvGetProgList(mChannelFilter);
    }

    @Override
    public Channel getChannelByIndex(int index) {
        Log.v(TAG, "getChannelByIndex() index = " + index);
        // -1 is the not-found position returned by the getPosBy methods, so it maps straight to
        // null.
        if (index == -1) {
            return null;
        }
        if (mGroupType == ATV_GROUP) {
            List<AtvChannelNode> atvNodeList = getAtvChannelNodeList(index, 1);

            // Anything but exactly one node, such as an empty result for an index past the end, is
            // treated as no channel.
            if (atvNodeList == null || atvNodeList.size() != 1) {
                return null;
            }
            return new LocalAnalogChannel(atvNodeList.get(0));
        } else {
            List<ChannelNode> nodeList = mPMCommandExecutor.getChannelList(
                    mGroupType, index, 1);
            if (nodeList == null || nodeList.size() != 1) {
                return null;
            }
            return new LocalChannel(nodeList.get(0));
        }
    }

    @Override
    public int getChannelCount() {
        Log.v(TAG, "getChannelCount()");
        if (mGroupType == ATV_GROUP) {
            List<AtvChannelNode> atvNodeList = getAtvChannelNodeList();
            if (atvNodeList == null) {
                return 0;
            } else {
                return atvNodeList.size();
            }
        } else {
            return mPMCommandExecutor.getChannelNumInGroup(mGroupType);
        }
    }

    @Override
    public List<Channel> getChannels(int startIndex, int number) {
        Log.v(TAG, "getChannels() startIndex =" + startIndex + " number = " + number);
        List<Channel> channelList = new ArrayList<Channel>();
        if (mGroupType == ATV_GROUP) {
            List<AtvChannelNode> atvNodeList = getAtvChannelNodeList(startIndex, number);
            // A null analog result yields an empty list rather than null.
            for (int i = 0; atvNodeList != null && i < atvNodeList.size(); i++) {
                channelList.add(new LocalAnalogChannel(atvNodeList.get(i)));
            }
        } else {
            List<ChannelNode> nodeList = mPMCommandExecutor.getChannelList(
                    mGroupType, startIndex, number);
            for (int i = 0; i < nodeList.size(); i++) {
                channelList.add(new LocalChannel(nodeList.get(i)));
            }
        }
        return channelList;
    }

    @Override
    public ChannelFilter getFilter() {
        return mChannelFilter;
    }

    /*
     * 获取节目列表名称
     */
    @Override
    public String getListName() {
        if (mGroupType == ATV_GROUP) {
            return mListName;
        } else {
            return mPMCommandExecutor.getChannelGroupName(mGroupType);
        }
    }

    @Override
    public int move(int srcIndex, int destIndex) {
        if (mGroupType == ATV_GROUP) {
            return -2;// ATV分组不支持移动
        } else {
            if (srcIndex < 0 || destIndex < 0) {
                return -1;
            }

            if (srcIndex == destIndex) {
                return 0;//不需要操作
            }

            // The source position is turned into a channel ID because the executor moves by ID to
            // a destination position; a source index past the end gives null and so -1.
            Channel tmpChannel = getChannelByIndex(srcIndex);
            if (tmpChannel != null) {
                return mPMCommandExecutor.moveChannel(mGroupType, tmpChannel.getChannelID(),
                        destIndex);
            } else {
                return -1;
            }
        }
    }

    /**
     * 设置节目过滤器
     * @param channelFilter 过滤器
     */
    @Override
    public void setFilter(ChannelFilter channelFilter) {
        // A null filter is ignored and the current one is kept.
        if (channelFilter == null) {
            return;
        }
        if (mGroupType == ATV_GROUP) {
            mChannelFilter = channelFilter;
            return;
        }
        // 判断当前的网络类型
        if (channelFilter.getSIElement().getNetworkType() == EnNetworkType.NONE) {
            final CommonCommandExecutor commCommadExecutor = mCommonCommandExecutor;
            SIElement siElement = new SIElement() {
                @Override
                public EnNetworkType getNetworkType() {
                    return commCommadExecutor.commGetLastDTVNetworkType();
                }
            };
            channelFilter.setSIElement(siElement);
        }
        LocalFilter localFilter = LocalChannelManager.getLocalFilter(channelFilter);
        int ret = mPMCommandExecutor.rebuildGroup(mGroupType, localFilter);
        // The filter is kept only when the rebuild returns 0, so getFilter reports the filter the
        // group was last built with; the caller's filter may still have had its SIElement replaced
        // on failure.
        if (ret == 0) {
            mChannelFilter = channelFilter;
        }
    }

    /*
     * 设置节目列表名称
     */
    @Override
    public int setListName(String name) {
        int ret = -1;
        // Names longer than 32 Java chars are rejected with -1 before any backend call.
        int maxCharLen = 32;

        if (name == null) {
            return -1;
        }

        if (name.length() > maxCharLen) {
            return -1;
        }

        if (mGroupType == ATV_GROUP) {
            mListName = name;
            ret = 0;
        }
        else {
            ret = mPMCommandExecutor.setChannelGroupName(mGroupType, name);
        }
        return ret;
    }

    @Override
    public int swap(int srcIndex, int destIndex) {
        if (srcIndex < 0 || destIndex < 0) {
            return -1;
        }

        if (srcIndex == destIndex) {
            return 0;//不需要交换操作
        }

        if (mGroupType == ATV_GROUP) {
            List<AtvChannelNode> atvNodeList = getAtvChannelNodeList();
            // Analog swaps turn both positions into channel IDs through the filtered list; for
            // example, swap(0, 3) on a three-node list returns -1 because 3 is not below the size.
            if (atvNodeList == null || srcIndex >= atvNodeList.size() ||
                    destIndex >= atvNodeList.size()) {
                return -1;
            }
            return mATVCommandExecutor.atvSwap(atvNodeList.get(srcIndex).iId,
                    atvNodeList.get(destIndex).iId);
        } else {
            // Other groups swap by position inside the executor, which also handles any range
            // check beyond the negative-index test above.
            return mPMCommandExecutor.swapChannel(mGroupType, srcIndex, destIndex);
        }
    }

    @Override
    public int getPosByChannelID(int id) {
        Log.v(TAG, "getPosByChannelID() id = " + id);
        if (mGroupType == ATV_GROUP) {
            List<AtvChannelNode> atvNodeList = getAtvChannelNodeList();
            if (atvNodeList == null) {
                return -1;
            } else {
                // Linear scan where the first match wins; the position is relative to the current
                // filter.
                for (int i = 0; i < atvNodeList.size(); i++) {
                    AtvChannelNode atvNode = atvNodeList.get(i);
                    if (atvNode.iId == id) {
                        return i;
                    }
                }
            }
            return -1;
        } else {
            return mPMCommandExecutor.getPosByID(mGroupType, id);
        }
    }

    //ATV分组调用此方法等同于getPosByChannelID
    @Override
    public int getPosByChannelLcn(int lcn) {
        Log.v(TAG, "getPosByChannelLcn() lcn = " + lcn);
        if (mGroupType == ATV_GROUP) {
            return getPosByChannelID(lcn);
        }
        return mPMCommandExecutor.getPosByLcn(mGroupType, lcn);
    }

    @Override
    public int getGroupType() {
        return mGroupType;
    }

    @Override
    public int setChannelNameLang(String Language) {
        if (mGroupType == ATV_GROUP) {
            // The analog group refuses this with -2, as it does for move.
            return -2;
        }
        return mPMCommandExecutor.setChannelNameLang(Language);
    }
}
