package com.huawei.dtv.channel;

/**
 * An analogue programme of the TV middleware; its id is the channel id, which is also its LCN.
 */
public class AtvChannelNode {
    public int iId;
}
