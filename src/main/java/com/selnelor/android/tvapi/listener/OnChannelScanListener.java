package com.selnelor.android.tvapi.listener;

import android.os.Parcel;

import com.selnelor.android.tvapi.util.HiMwLogTool;
import com.selnelor.android.tvapi.vo.ChannelScanInfo;
import com.selnelor.android.tvapi.vo.TvChannelAttr;
import com.selnelor.android.tvapi.vo.TvProgram;

import java.io.UnsupportedEncodingException;

/**
 * <p>The callback class associated with the channel scan status messages listener.
 *
 */
public abstract class OnChannelScanListener implements ITVListener {

    /**
     * Decodes scan events from the middleware and passes them to the abstract callbacks. Each
     * payload read order must match the order in which the sender wrote the Parcel.
     */
    private static final String TAG = "HiMW_OnChannelScanListener";

    /**
     * Method to be called when a message is notified to come in the listener.
     *
     * @param msgId the type of the notification message
     * @param param1 the first argument of the message
     * @param param2 the second argument of the message
     * @param obj data object of the message
     */
    @Override
    public void notifyMessage(int msgId, int param1, int param2, Parcel obj) {
        // Start and finish events never touch obj. Progress and lock events read from it without a
        // null check.
        switch (msgId) {
            case 131074:
                onChannelScanStart();
                break;
            case 131075:
                // Four ints in a fixed order: current frequency, band, program count, percent.
                ChannelScanInfo sstTvScanInfo = new ChannelScanInfo();
                sstTvScanInfo.setCurrFreq(obj.readInt());
                sstTvScanInfo.setEnBand(obj.readInt());
                sstTvScanInfo.setProgramCount(obj.readInt());
                sstTvScanInfo.setPercent(obj.readInt());
                onChannelScanProgress(sstTvScanInfo);
                break;
            case 131076:
                handleMessageForScanLock(obj);
                break;
            case 131077:
                onChannelScanFinish();
                break;
            // Unknown ids are only logged, and no callback fires.
            default:
                HiMwLogTool.error(TAG, "register post event callback error");
                break;
        }
    }

    /**
     * Layout: three ints (id, frequency, frequency offset), then five packed single bytes, then a
     * 10-byte name.
     */
    private void handleMessageForScanLock(Parcel obj) {
        TvProgram sstTvProgram = new TvProgram();
        sstTvProgram.setiId(obj.readInt());
        sstTvProgram.setlFreq(obj.readInt());
        sstTvProgram.setlFreqOffset(obj.readInt());

        TvChannelAttr attr = new TvChannelAttr();
        // Parcel.readByte consumes a whole 4-byte int and keeps its low byte. Resetting the
        // position to pos + 1 after each read lets consecutive calls read tightly packed bytes.
        int pos = obj.dataPosition();
        attr.setiVolComp(obj.readByte());
        obj.setDataPosition(++pos);
        attr.setiAudioSys(obj.readByte());
        obj.setDataPosition(++pos);
        attr.setiColorSys(obj.readByte());
        obj.setDataPosition(++pos);
        attr.setiColorSysOriginal(obj.readByte());
        obj.setDataPosition(++pos);

        // Flag byte, one bit per flag from bit 0: aft, skip, hide, lock, favorite. For example,
        // data = 9 (bits 0 and 3) sets bAft and bLock only.
        byte data = obj.readByte();
        attr.setbAft(((data & 1) != 0)); /* U8 bAft  :1;*/
        attr.setbSkip(((data >>> 1) & 1) != 0); /* U8 bSkip :1;*/
        attr.setbHide(((data >>> 2) & 1) != 0); /* U8 bHide :1;*/
        attr.setbLock(((data >>> 3) & 1) != 0); /* U8 bLock :1;*/
        attr.setbFavorite(((data >>> 4) & 1) != 0); /* U8 bFavorite :1;*/
        obj.setDataPosition(++pos);
        sstTvProgram.setStChannelAttr(attr);

        // Fixed 10-byte name field with no length prefix. Byte i is read at the field start plus
        // i.
        byte[] arr = new byte[10];
        pos = obj.dataPosition();
        for (int i = 0; i < arr.length; i++) {
            arr[i] = obj.readByte();
            obj.setDataPosition(++pos);
        }
        try {
            // trim() also strips NUL bytes, so zero padding after a short name is removed.
            sstTvProgram.setStrName(new String(arr, "GB2312").trim());
        } catch (UnsupportedEncodingException e) {
            // If GB2312 is unavailable, the name stays unset, but the lock callback still fires.
            e.printStackTrace();
        }
        onChannelScanLock(sstTvProgram);
    }

    /**
     * Method to be called when a channel scan will be started.
     */
    public abstract void onChannelScanStart();

    /**
     * Method to be called when the channel scan progress status be notified.
     *
     * @param scanInfo the progress information of the channel scan
     */
    public abstract void onChannelScanProgress(ChannelScanInfo scanInfo);

    /**
     * Method to be called while channel scan lock once time.
     *
     * @param channel the attributes information of the found channel
     */
    public abstract void onChannelScanLock(TvProgram channel);

    /**
     * Method to be called when a channel scan finished.
     */
    public abstract void onChannelScanFinish();
}
