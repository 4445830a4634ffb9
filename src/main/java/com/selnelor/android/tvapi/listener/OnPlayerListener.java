package com.selnelor.android.tvapi.listener;

import android.os.Parcel;

import com.selnelor.android.tvapi.util.HiMwLogTool;
import com.selnelor.android.tvapi.vo.TimingInfo;

import java.util.ArrayList;

/**
 * <p>The callback class associated with the player module.
 *
 */
public abstract class OnPlayerListener implements ITVListener {

    /**
     * Routes player-side events to per-module decoders by the id's upper bits. The decoders then
     * match the full id.
     */
    private static final String TAG = "HiMW_OnPlayerListener";

    /**
     * Method to be called when a message is notified to come in the listener.
     *
     * @param msgId the type of the player msg id
     * @param param1 the first argument of the message
     * @param param2 the second argument of the message
     * @param obj data object of the message
     */
    @Override
    public void notifyMessage(int msgId, int param1, int param2, Parcel obj) {
        // the upper bits of the message id select the module
        switch (msgId & ~0xffff) {
            // For example, 65541 & ~0xffff = 65536, so timing events reach the ATV player decoder.
            case 65536:
                notifyMessageForAtvPlayer(msgId, param1, param2, obj);
                break;
            case 458752:
                notifyMessageForHdmiArc(msgId, param1, param2, obj);
                break;
            case 524288:
                notifyMessageForHdmiCec(msgId, param1, param2, obj);
                break;
            case 393216:
                notifyMessageForVolume(msgId, param1, param2, obj);
                break;
            case 262144:
                notifyMessageForSrcDetect(msgId, param1, param2, obj);
                break;
            case 196608:
                notifyMessageForFactory(msgId, param1, param2, obj);
                break;
            // These two groups are dropped on purpose, with no callback and no error log.
            case 131072:
            case 327680:
                break;
            // Ids from any other group are logged together with the full id.
            default:
                HiMwLogTool.error(TAG, "register post event callback error, what: " + msgId);
                break;
        }
    }

    private void notifyMessageForFactory(int msgId, int param1, int param2, Parcel obj) {
        switch (msgId) {
            case 196612:
                HiMwLogTool.info(TAG, "notify usb speed.");
                onReportUsbSpeed(obj.readInt());
                break;
            default:
                HiMwLogTool.error(TAG, "register post event callback error");
                break;
        }
    }

    private void notifyMessageForSrcDetect(int msgId, int param1, int param2, Parcel obj) {
        switch (msgId) {
            case 262145:
                // Length-prefixed int list. A negative length drops the event with no callback. A
                // length of 0 still calls back with an empty list.
                int pluginListLen;
                ArrayList<Integer> pluginList = new ArrayList<Integer>();
                pluginListLen = obj.readInt();
                if (pluginListLen < 0) {
                    HiMwLogTool.info(TAG, "plugin list length is invalid!");
                    // This break leaves the switch, so the plugin callback and its log are
                    // skipped.
                    break;
                }
                for (int i = 0; i < pluginListLen; i++) {
                    pluginList.add(obj.readInt());
                }
                onSrcDetectPlugin(pluginList);
                HiMwLogTool.info(TAG, "notify plugin event on source detect");
                break;
            case 262146:
                // Same length-prefixed layout as the plugin list.
                ArrayList<Integer> pluginOutList = new ArrayList<Integer>();
                int pluginOutListLen;
                pluginOutListLen = obj.readInt();
                if (pluginOutListLen < 0) {
                    HiMwLogTool.info(TAG, "plugout list length is invalid!");
                    break;
                }
                for (int i = 0; i < pluginOutListLen; i++) {
                    pluginOutList.add(obj.readInt());
                }
                onSrcDetectPlugout(pluginOutList);
                HiMwLogTool.info(TAG, "notify plugout event on source detect");
                break;
            case 262147:
                int srccmd = obj.readInt();
                HiMwLogTool.info(TAG, "scart auto selectsource:"+srccmd);
                onScartSelectSource(srccmd);
                break;
            default:
                HiMwLogTool.error(TAG, "register post event callback error");
                break;
        }
    }

    private void notifyMessageForHdmiCec(int msgId, int param1, int param2, Parcel obj) {
        switch (msgId) {
            case 524290:
                HiMwLogTool.info(TAG, "notify CEC select source");
                onSelectSource(obj.readInt());
                break;
            default:
                HiMwLogTool.error(TAG, "register post event callback error");
                break;
        }
    }

    private void notifyMessageForHdmiArc(int msgId, int param1, int param2, Parcel obj) {
        switch (msgId) {
            case 458757:
                HiMwLogTool.info(TAG, "notify ARC volume");
                onARCVolumeChanged(obj.readInt());
                break;
            default:
                HiMwLogTool.error(TAG, "register post event callback error");
                break;
        }

    }

    private void notifyMessageForVolume(int msgId, int param1, int param2, Parcel obj) {
        switch (msgId) {
            case 393219:
                // Two ints, stream type first and then value, in this order.
                int type = obj.readInt();
                int value = obj.readInt();
                onAudioStreamChanged(type, value);
                HiMwLogTool.info(TAG, "notify audio stream changed, type:" + type + ", value:" + value);
                break;
            default:
                HiMwLogTool.error(TAG, "register post event callback error");
                break;
        }
    }

    private void notifyMessageForAtvPlayer(int msgId, int param1, int param2, Parcel obj) {
        switch (msgId) {
            case 65538:
                int signalStatus = obj.readInt();
                HiMwLogTool.info(TAG, "notify to report signal status [" + signalStatus + "]");
                onSignalStatus(signalStatus);
                break;
            case 65541:
                // Eight ints in a fixed order. Interlace and MHL are true for any nonzero value.
                TimingInfo timmingInfo = new TimingInfo();

                timmingInfo.setiWidth(obj.readInt());
                timmingInfo.setiHeight(obj.readInt());
                timmingInfo.setiFrame(obj.readInt());
                timmingInfo.setbInterlace((obj.readInt() != 0));
                timmingInfo.setiHDMIFmt(obj.readInt());
                timmingInfo.setI3dFmt(obj.readInt());
                timmingInfo.setiColorSpace(obj.readInt());
                timmingInfo.setbMHL((obj.readInt() != 0));
                onTimmingChanged(timmingInfo);
                HiMwLogTool.info(TAG, "notify timing changed, width = " + timmingInfo.getiWidth() + "height" + timmingInfo.getiHeight());
                break;
            case 65543:
                // Four ints. The third is read only to move past it, so that the status comes from
                // the fourth slot.
                int source = obj.readInt();
                int window = obj.readInt();
                obj.readInt();
                int status = obj.readInt();
                HiMwLogTool.info(TAG, "notify select source complete, source:" + source + ", window:" + window + "status:"
                        + status);
                onSelectSourceComplete(source, window, status);
                break;
            case 65544:
                // The lock status list has no length prefix. Exactly three ints are always read.
                int channel_numbers = 3;
                ArrayList<Integer> playLock = new ArrayList<Integer>();
                for (int i = 0; i < channel_numbers; i++) {
                    playLock.add(obj.readInt());
                }
                HiMwLogTool.info(TAG, "notify lock status changed, lock status list:" + playLock);
                onPlayLock(playLock);
                break;
            // The payload is a single int holding the auto adjust status.
            case 65542:
                onPCAutoAdjustStatus(obj.readInt());
                break;
            default:
                HiMwLogTool.error(TAG, "register post event callback error");
                break;
        }
    }

    /**
     * Method to be called when signal changes.
     */
    public abstract void onSignalStatus(int signalStatus);

    /**
     * Method to be called when the timing information changed.
     *
     * @param timingInfo the information of the timing info
     */
    public abstract void onTimmingChanged(TimingInfo timingInfo);

    /**
     * Method to be called when the lock status changed.
     *
     * @param isLocks the lock status of the current player status
     */
    public abstract void onPlayLock(ArrayList<Integer> isLocks);

    /**
     * Method to be called when the audio stream changed .
     *
     * @param streamType the stream type of the audio stream
     * @param index the index of the of audio stream
     */
    public abstract void onAudioStreamChanged(int streamType, int index);

    /**
     * Method to be called when selecting a source has completed.
     *
     * @param source the selected source
     * @param window the window the source was selected for
     * @param status the status of the selection
     */
    public abstract void onSelectSourceComplete(int source, int window, int status);

    /**
     * Method to be called when source detect starts plugin.
     *
     * @param source the source start to plugin
     */
    public abstract void onSrcDetectPlugin(ArrayList<Integer> source);

    /**
     * Method to be called when source detect starts plugout.
     *
     * @param source the source start to plugout
     */
    public abstract void onSrcDetectPlugout(ArrayList<Integer> source);

    /**
     * Method to be called when a SCART input selects a source automatically.
     */
    public abstract void onScartSelectSource(int selectsource);

    /**
     * Method to be called when CEC selected source.
     *
     * @param selected The source that select
     */
    public abstract void onSelectSource(int selected);

    /**
     * Method to be called when ARC volume changed.
     *
     * @param volume The volume value of ARC
     */
    public abstract void onARCVolumeChanged(int volume);

    /**
     * Method to be called when USB speed changed.
     *
     * @param usbSpeed USB speed status.
     */
    public abstract void onReportUsbSpeed(int usbSpeed);

    /**
     * Method to be called when auto adjust achieves auto status.
     *
     * @param adjustStatus auto adjust status.
     */
    public abstract void onPCAutoAdjustStatus(int adjustStatus);
}
