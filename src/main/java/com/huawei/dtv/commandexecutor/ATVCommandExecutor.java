package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.huawei.dtv.channel.AtvChannelNode;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.dtv.channel.ChannelFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Analogue programmes. They are kept by the TV middleware, not the DTV service, so the requests go
 * through HitvManager: the command, then bare ints; the programme list reply is a count followed
 * by each programme's id. The DTV channel filter does not apply to analogue programmes.
 */
public class ATVCommandExecutor {
    /**
     * The programmes from startIndex on, at most number of them; null when the middleware fails.
     */
    public List<AtvChannelNode> atvGetProgList(ChannelFilter filter, int startIndex, int number) {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInt(EnumSystemCmd.CMD_CHANNEL_GETPROGLIST);
        request.writeInt(startIndex);
        request.writeInt(number);
        int ret = HitvManager.getInstance().invoke(request, reply);
        List<AtvChannelNode> nodeList = null;
        if (ret == 0) {
            nodeList = new ArrayList<AtvChannelNode>();
            int count = reply.readInt();
            for (int i = 0; i < count; i++) {
                AtvChannelNode node = new AtvChannelNode();
                node.iId = reply.readInt();
                nodeList.add(node);
            }
        }
        Log.d("HiDtvMediaPlayer", "atvGetProgList start=" + startIndex + " number=" + number + " ret=" + ret);
        request.recycle();
        reply.recycle();
        return nodeList;
    }

    /** All programmes; null when the middleware fails. */
    public List<AtvChannelNode> atvGetProgList(ChannelFilter filter) {
        int count = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETAVAILPROGCOUNT);
        if (count < 0) {
            return null;
        }
        return atvGetProgList(filter, 0, count);
    }

    /** Swaps two programmes by their ids and returns the middleware's status. */
    public int atvSwap(int id1, int id2) {
        return HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_CHANNEL_SWAP, id1, id2);
    }
}
