/*
 * Adapts one ChannelNode to the library's Channel by reading the node's fields on every call; the
 * node is held by reference, so any later change to its fields shows through at once. The lock,
 * skip and delete answers each test a single bit of editTag.
 */
package com.huawei.dtv.channel;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.network.EnNetworkType;

/**
 * A digital channel over the DTV service's channel record.
 */
public class LocalChannel extends Channel {
    private final ChannelNode mNode;

    public LocalChannel(ChannelNode node) {
        mNode = node;
    }

    @Override
    public int getChannelID() {
        return mNode.channelID;
    }

    @Override
    public String getChannelName() {
        return mNode.orignalServiceName;
    }

    @Override
    public int getLcn() {
        return mNode.LCN;
    }

    @Override
    public int getServiceID() {
        return mNode.serviceID;
    }

    @Override
    public int getTsID() {
        return mNode.TSID;
    }

    @Override
    public int getOriginalNetworkID() {
        return mNode.origNetworkID;
    }

    @Override
    public int getServiceType() {
        return mNode.serviceType;
    }

    @Override
    public EnNetworkType getNetworkType() {
        return mNode.enNetworkType;
    }

    @Override
    public int getCAMode() {
        return mNode.bCAMode;
    }

    @Override
    public boolean isLocked() {
        // Bit 0 of editTag; for example editTag 0x5 makes isLocked and isDeleted true and
        // isSkipped false.
        return (mNode.editTag & 0x1) != 0;
    }

    @Override
    public boolean isSkipped() {
        return (mNode.editTag & 0x2) != 0;
    }

    @Override
    public boolean isDeleted() {
        // Bit 2 only; bit 3 of editTag is not read anywhere in this class.
        return (mNode.editTag & 0x4) != 0;
    }

    @Override
    public int getFavTag() {
        return mNode.favorTag;
    }
}
