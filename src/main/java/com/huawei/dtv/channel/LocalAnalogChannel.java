package com.huawei.dtv.channel;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.network.EnNetworkType;

/**
 * An analogue channel over the TV middleware's programme. The middleware lists only the
 * programme's id, which is also its LCN; the DTV service's record values stay empty.
 */
public class LocalAnalogChannel extends Channel {
    private final AtvChannelNode mNode;

    public LocalAnalogChannel(AtvChannelNode node) {
        mNode = node;
    }

    @Override
    public int getChannelID() {
        return mNode.iId;
    }

    @Override
    public String getChannelName() {
        return null;
    }

    @Override
    public int getLcn() {
        return mNode.iId;
    }

    @Override
    public int getServiceID() {
        return 0;
    }

    @Override
    public int getTsID() {
        return 0;
    }

    @Override
    public int getOriginalNetworkID() {
        return 0;
    }

    @Override
    public int getServiceType() {
        return 0;
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.RF;
    }

    @Override
    public int getCAMode() {
        return 0;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isSkipped() {
        return false;
    }

    @Override
    public boolean isDeleted() {
        return false;
    }

    @Override
    public int getFavTag() {
        return 0;
    }
}
