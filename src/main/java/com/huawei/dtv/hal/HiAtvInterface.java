package com.huawei.dtv.hal;

import android.os.Handler;
import android.os.Parcel;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.listener.ITVListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The analogue TV side of the DTV library. ATV programmes and events are kept by the TV
 * middleware, reached through HitvManager: an event registered here arrives on the given handler
 * as a Message whose what is the event id, with arg1, arg2 and the event's Parcel as obj.
 */
public class HiAtvInterface {
    private static final Map<Integer, ITVListener> sListeners = new HashMap<Integer, ITVListener>();

    public static synchronized int registerListener(int eventID, final Handler handler) {
        ITVListener listener = new ITVListener() {
            @Override
            public void notifyMessage(int msgId, int param1, int param2, Parcel obj) {
                handler.sendMessage(handler.obtainMessage(msgId, param1, param2, obj));
            }
        };
        unRegisterListener(eventID);
        sListeners.put(eventID, listener);
        return HitvManager.getInstance().registerListener(eventID, listener);
    }

    public static synchronized int unRegisterListener(int eventID) {
        ITVListener listener = sListeners.remove(eventID);
        return listener == null ? 0 : HitvManager.getInstance().unregisterListener(eventID, listener);
    }

    /**
     * One RF delivery system when the middleware holds analogue programmes, none otherwise.
     */
    public static int getAtvDeliveryCount() {
        return HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_CHANNEL_GETAVAILPROGCOUNT) > 0 ? 1 : 0;
    }
}
