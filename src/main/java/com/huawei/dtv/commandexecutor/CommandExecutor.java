/*
 * Wraps the shared HiDtvMediaPlayer instance so subclasses can send numbered commands to the DTV
 * service. A command goes either as a bare id with up to three int arguments, or as a hand-built
 * Parcel sent through invokeex. Command ids come from the per-area base offsets declared here, to
 * which subclasses add small offsets. The class also decodes the current audio track from a reply
 * parcel into a LocalAudioComponent, and converts track-mode numbers between the service's
 * encoding and EnAudioTrackMode in both directions.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.huawei.dtv.HiDtvMediaPlayer;
import com.huawei.dtv.network.service.LocalAudioComponent;

public class CommandExecutor {
    /**
     * Written as the interface token at the head of every hand-built request parcel, before the
     * command id.
     */
    protected static final String DTV_INTERFACE_NAME = "hisi.dtv.IDTVService";

    protected static final String TAG = "HiDtvMediaPlayer";
    protected static final int CMD_RETURN_VALUE_SUCCESS = 0;
    protected static final int CMD_RETURN_VALUE_FAILURE = -1;
    protected static final long CMD_RETURN_LONG_VALUE_FAILURE = -1;
    protected static final int NOT_IMPLEMENT = -2;

    /**
     * Each base is an earlier base plus an offset, giving every area its own id range: COMMON is
     * 0x100, AV 0x200, PVR 0x300, EPG 0x400 and PM 0x600, which leaves 0x500 for FE.
     */
    protected static final int CMD_BASE = 0;
    protected static final int CMD_COMMON_BASE = (CMD_BASE + 0x100);
    protected static final int CMD_AV_BASE = (CMD_COMMON_BASE + 0x100);
    protected static final int CMD_PVR_BASE = (CMD_AV_BASE + 0x100);
    protected static final int CMD_EPG_BASE = (CMD_PVR_BASE + 0x100);
    protected static final int CMD_PM_BASE = (CMD_EPG_BASE + 0x200);
    protected static final int CMD_BOOK_BASE = (CMD_PM_BASE + 0x100);
    protected static final int CMD_CFG_BASE = (CMD_BOOK_BASE + 0x100);
    protected static final int CMD_TMCTL_BASE = (CMD_CFG_BASE + 0x100);
    /**
     * SSU is 0xB00, 0x200 above TMCTL, because CI takes 0xA00 in between.
     */
    protected static final int CMD_SSU_BASE = (CMD_TMCTL_BASE + 0x200);
    protected static final int CMD_CI_BASE = (CMD_TMCTL_BASE + 0x100);
    protected static final int CMD_FE_BASE = (CMD_EPG_BASE + 0x100);
    protected static final int CMD_SUBT_BASE = (CMD_SSU_BASE + 0x100);
    protected static final int CMD_TTX_BASE = (CMD_SUBT_BASE + 0x100);
    protected static final int CMD_CC_BASE = (CMD_TTX_BASE + 0x100);
    protected static final int CMD_TEST_BASE = (CMD_CC_BASE + 0x100);
    protected static final int CMD_PC_BASE = (CMD_TEST_BASE + 0x100);
    protected static final int CMD_GINGA_BASE = (CMD_PC_BASE + 0x100);
    protected static final int CMD_CIPLUS_BASE = (CMD_GINGA_BASE + 0x200);
    protected static final int CMD_DSMCC_BASE = (CMD_CIPLUS_BASE + 0x100);
    /**
     * Added on top of an area base to form ids for Java-side commands, e.g. 0x10000 + 0x100 + 0x01
     * = 0x10101.
     */
    protected static final int CMD_JAVA_BASE = 0x10000;

    // set/get dtv system
    protected static final int CMD_COMM_SET_DTV_SYSTEM = 0x1;
    protected static final int CMD_COMM_GET_DTV_SYSTEM = 0x2;

    /**
     * Set once in the constructor to the process-wide player, and every helper below forwards
     * through it.
     */
    protected HiDtvMediaPlayer mHiDtvMediaPlayer = null;

    protected CommandExecutor() {
        mHiDtvMediaPlayer = HiDtvMediaPlayer.getInstance();
    }

    /**
     * Sends a hand-built request and fills reply, which callers read from the leading int status
     * onward; the caller owns both parcels and recycles them.
     */
    protected void invokeex(Parcel request, Parcel reply) {
        mHiDtvMediaPlayer.invokeex(request, reply);
    }
    protected void invokeExGinga(Parcel request, Parcel reply) {
        mHiDtvMediaPlayer.invokeExGinga(request, reply);
    }
    protected int excuteCommand(int cmd_id) {
        return mHiDtvMediaPlayer.excuteCommand(cmd_id);
    }

    protected int excuteCommandGetII(int cmd_id) {
        return mHiDtvMediaPlayer.excuteCommandGetII(cmd_id);
    }

    protected int excuteCommandGetII(int cmd_id, int arg1) {
        return mHiDtvMediaPlayer.excuteCommandGetII(cmd_id, arg1);
    }

    protected int excuteCommandGetII(int cmd_id, int arg1, int arg2) {
        return mHiDtvMediaPlayer.excuteCommandGetII(cmd_id, arg1, arg2);
    }

    protected int excuteCommand(int cmd_id, int arg1) {
        return mHiDtvMediaPlayer.excuteCommand(cmd_id, arg1);
    }

    protected int excuteCommand(int cmd_id, int arg1, int arg2) {
        return mHiDtvMediaPlayer.excuteCommand(cmd_id, arg1, arg2);
    }

    protected int excuteCommand(int cmd_id, int arg1, int arg2, int arg3) {
        return mHiDtvMediaPlayer.excuteCommand(cmd_id, arg1, arg2, arg3);
    }

    /**
     * Reads a status int, and on status 0 the entry count, the index of the current entry, and
     * then eight ints and two strings per entry. Returns null on a nonzero status or when the
     * index falls outside 0..count-1; e.g. count 3 with index 3 reads all three entries and
     * returns null. The parcel is left unrecycled.
     */
    protected LocalAudioComponent getAudioComponentFromReply(Parcel reply) {
        LocalAudioComponent localAudioInfo = null;
        int ret = reply.readInt();
        if (ret == 0) {
            int audioCount = reply.readInt();
            int curIndex = reply.readInt();
            // Earlier entries are consumed field by field because a parcel only reads forward, and
            // the loop breaks after the current entry, leaving later entries unread.
            for (int i = 0; i < audioCount; i++) {
                if (curIndex == i) {
                    localAudioInfo = new LocalAudioComponent();

                    int pid = reply.readInt();
                    localAudioInfo.setPID(pid);
                    int audioType = reply.readInt();
                    localAudioInfo.setType(EnStreamType.valueOf(audioType));
                    int adType = reply.readInt();
                    localAudioInfo.setADType(EnAudioType.valueOf(adType));
                    int componentTag = reply.readInt();
                    localAudioInfo.setAudioComponentTag(componentTag);
                    // The two ints after the component tag and the one after the track mode are
                    // read only to keep the position aligned.
                    reply.readInt();
                    reply.readInt();
                    int trackMode = reply.readInt();
                    localAudioInfo.setAudioTrackMode(baseConverToJavaTrack(trackMode));
                    reply.readInt();
                    String languageCode = reply.readString();
                    localAudioInfo.setLanguageCode(languageCode);
                    String audioTextChar = reply.readString();
                    localAudioInfo.setAudioTextDescription(audioTextChar);
                    Log.d(TAG, "get cur audio:languageCode = " + languageCode
                            + ",pid = " + pid + ",audioType = " + audioType);
                    break;
                } else {
                    //skip not used para
                    reply.readInt();
                    reply.readInt();
                    reply.readInt();
                    reply.readInt();
                    reply.readInt();
                    reply.readInt();
                    reply.readInt();
                    reply.readInt();
                    reply.readString();
                    reply.readString();
                }
            }
        }
        return localAudioInfo;
    }

    /**
     * Service codes 0-3 map to stereo, double left, double right and double mono, and codes 4-6
     * repeat the first three modes; any other code falls back to stereo.
     */
    protected EnAudioTrackMode baseConverToJavaTrack(int index) {
        EnAudioTrackMode enTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;
        switch (index) {
            case 0:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                break;
            case 1:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_LEFT;
                break;
            case 2:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_RIGHT;
                break;
            case 3:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_MONO;
                break;
            case 4:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                break;
            case 5:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_LEFT;
                break;
            case 6:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_RIGHT;
                break;
            default:
                break;
        }
        return enTrackMode;

    }

    /**
     * Both left modes give 4, both right modes give 5, stereo gives 0 and double mono gives 1, and
     * any other mode leaves 0; e.g. DOUBLE_LEFT becomes 4, which baseConverToJavaTrack turns back
     * into DOUBLE_LEFT.
     */
    protected int converToStackTrack(EnAudioTrackMode enTrackMode) {
        int svrTrackMode = 0;
        switch (enTrackMode) {
            case AUDIO_TRACK_STEREO:
                svrTrackMode = 0;
                break;
            case AUDIO_TRACK_DOUBLE_MONO:
                svrTrackMode = 1;
                break;
            case AUDIO_TRACK_DOUBLE_LEFT:
                svrTrackMode = 4;
                break;
            case AUDIO_TRACK_DOUBLE_RIGHT:
                svrTrackMode = 5;
                break;
            case AUDIO_TRACK_ONLY_RIGHT:
                svrTrackMode = 5;
                break;
            case AUDIO_TRACK_ONLY_LEFT:
                svrTrackMode = 4;
                break;
            default:
                break;
        }
        return svrTrackMode;
    }

}
