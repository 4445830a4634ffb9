package com.huawei.dtv.channel;

import com.selnelor.dtv.channel.Channel;

/**
 * An analogue channel over the TV middleware's programme.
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
}
