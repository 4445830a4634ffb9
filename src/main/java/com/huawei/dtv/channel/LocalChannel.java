package com.huawei.dtv.channel;

import com.selnelor.dtv.channel.Channel;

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
}
