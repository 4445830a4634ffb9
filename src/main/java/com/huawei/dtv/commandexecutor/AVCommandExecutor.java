/*
 * Drives audio and video playback by sending numbered commands to a service and decoding its
 * replies. Most methods build a Parcel that starts with the interface token and a command code,
 * add arguments, pass it with a reply Parcel to the inherited invokeex, and read a leading status
 * int; the fields after it are read only when that status is 0. Single-int calls go through the
 * inherited excuteCommand and excuteCommandGetII helpers instead. No state is kept between calls:
 * every read-modify-write (the audio description setters, audio selection) queries the service
 * again first. Several getters share CMD_AV_GET_AV_STATUS and choose their data block with a
 * selector int.
 */
package com.huawei.dtv.commandexecutor;

import android.graphics.Rect;
import android.os.Parcel;
import android.util.Log;

import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.selnelor.dtv.play.EnPlayStatus;
import com.selnelor.dtv.play.EnStopType;
import com.selnelor.dtv.play.EnZOrder;
import com.huawei.dtv.network.service.LocalAudioComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * All transport helpers used here (invokeex, excuteCommand, excuteCommandGetII, the track
 * converters and getAudioComponentFromReply) are inherited from CommandExecutor.
 */
public class AVCommandExecutor extends CommandExecutor {
    private static final int TAG_AV_GET_AUDIO = 0;
    /**
     * Command codes are written as the first int after the interface token, and the service must
     * use the same numbers. The AV block runs through 0x2xx, while the stop-by-type and teletext
     * codes lie outside it. The timeshift code is used here only to refine the play status.
     */
    private static final int CMD_AV_OPEN = 0x201;
    private static final int CMD_AV_CLOSE = 0x202;
    private static final int CMD_AV_START = 0x203;
    private static final int CMD_AV_STOP = 0x204;
    private static final int CMD_AV_SET_AUDIO_LANGUAGE = 0x205;
    private static final int CMD_AV_GET_AUDIO_LANGUAGE = 0x206;
    private static final int CMD_AV_GET_MUTI_AUDIO_INFO = 0x207;
    private static final int CMD_AV_CHANGE_AUDIO_TRACK = 0x208;
    private static final int CMD_AV_SET_AUDIO_TRACK_MODE = 0x209;
    private static final int CMD_AV_GET_AUDIO_TRACK_MODE = 0x20A;
    private static final int CMD_AV_SET_WINDOW_SIZE = 0x20B;
    private static final int CMD_AV_SHOW_VIDEO = 0x20C;
    private static final int CMD_AV_FREEZE_VIDEO = 0x20D;
    private static final int CMD_AV_SET_MUTE = 0x20E;
    private static final int CMD_AV_GET_MUTE = 0x20F;
    private static final int CMD_AV_SET_STOP_MODE = 0x210;
    private static final int CMD_AV_GET_STOP_MODE = 0x211;
    private static final int CMD_AV_GET_AD_ATTR = 0x212;
    private static final int CMD_AV_SET_AD_ATTR = 0x213;
    private static final int CMD_AV_GET_AV_STATUS = 0x214;
    private static final int CMD_AV_EWS_ACTION_CONTROL = 0x215;
    private static final int CMD_AV_GET_DRA_RAW_CHANNEL = 0x216;
    private static final int CMD_AV_GET_WINDOW_SIZE = 0x217;
    private static final int CMD_AV_GET_MUTI_VIDEO_INFO = 0x218;
    private static final int CMD_AV_CHANGE_VIDEO_TRACK = 0x219;
    // volume related
    private static final int CMD_AV_SET_VOLUME = 0x21A;
    private static final int CMD_AV_GET_VOLUME = 0x21B;
    private static final int CMD_AV_GET_VID_RESOLUTION_SUPPORTED = 0x21C;
    private static final int CMD_AV_SWITCH_TO_BARKER_CHANNEL_FRE = 0x21D;
    private static final int CMD_AV_IS_BARKER_CHANNEL = 0x21E;
    private static final int CMD_AV_SET_AUDIO_TYPE = 0x21F;
    private static final int CMD_AV_GET_AUDIO_TYPE = 0x220;
    private static final int CMD_AV_STOP_BY_TYPE = 0x10201;
    private static final int CMD_PVR_TIMESHIFT_GET_INFO = 0x33A;
    private static final int CMD_AV_GET_TELETEXT_LIST = 0x10D01;

    /**
     * Only player 0 is handled. Any other id is logged and answered with 0 without contacting the
     * service, so a caller cannot tell it apart from a successful open.
     */
    public int avResumePlayResource(int playerID) {
        Log.d("HiDtvMediaPlayer", "resumePlayResource()");
        if (playerID != 0) {
            Log.d("HiDtvMediaPlayer", "resumePlayResource() only support one instance.");
            return 0;
        }
        return excuteCommand(CMD_AV_OPEN);
    }

    /**
     * As with resume, any non-zero playerID returns 0 at once. The type argument is only logged
     * and is not sent with CMD_AV_CLOSE.
     */
    public int avReleasePlayResource(int playerID, int type) {
        Log.d("HiDtvMediaPlayer", "releasePlayResource(" + playerID + "),type(" + type + ")");

        /* id not same */
        if (playerID != 0) {
            Log.d("HiDtvMediaPlayer", "resumePlayResource() only support one instance.");
            return 0;
        }
        return excuteCommand(CMD_AV_CLOSE);
    }

    /**
     * The request carries the pid and a fixed second argument of 1; playerID is not part of it.
     */
    public int avPlayById(int playerID, int pid) {
        Log.d("HiDtvMediaPlayer", "playById(" + pid + ")");
        return excuteCommand(CMD_AV_START, pid, 1);
    }

    /**
     * Uses the typed stop code rather than CMD_AV_STOP, with stopType as its only argument.
     */
    public int avStopLivePlay(int playerID, int stopType) {
        Log.d("HiDtvMediaPlayer", "stopLivePlay(" + stopType + ")");
        return excuteCommand(CMD_AV_STOP_BY_TYPE, stopType);
    }

    /**
     * Sends both language strings in order and returns the service status unchanged; a non-zero
     * status is only logged.
     */
    public int avSetAudioLanguage(String lang1, String lang2) {
        Log.d("HiDtvMediaPlayer", "SetAudioLanguage()");
        Log.d("HiDtvMediaPlayer", "AudioLanguage(" + lang1 + " : " + lang2 + ")");

        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_SET_AUDIO_LANGUAGE);
        p.writeString(lang1);
        p.writeString(lang2);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);

        // The status is read before either parcel is recycled, because a recycled Parcel goes back
        // to the platform pool and must not be read again.
        int ret = reply.readInt();
        if(ret != 0) {
            Log.e("HiDtvMediaPlayer", "SetAudioLanguage fail, ret = " + ret);
        }
        p.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Returns null when the service reports failure. Otherwise it returns a list of exactly two
     * strings, in the order the reply holds them.
     */
    public List<String> avGetAudioLanguage() {
        Log.d("HiDtvMediaPlayer", "GetAudioLanguage()");
        List<String> list = null;
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_GET_AUDIO_LANGUAGE);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);

        int ret = reply.readInt();
        if(ret == 0) {
            list = new ArrayList<String>();
            String Lang0 = reply.readString();
            list.add(Lang0);
            String Lang1 = reply.readString();
            list.add(Lang1);
        } else {
            Log.e("HiDtvMediaPlayer", "GetAudioLanguage fail, ret = " + ret);
        }
        p.recycle();
        reply.recycle();

        return list;
    }

    /**
     * Each record in the reply is pid, stream type, AD type, component tag, two unused ints, track
     * mode, one unused int, language code and text description. Returns null on a non-zero status
     * and an empty list when the count is 0.
     */
    public List<AudioComponent> avGetAudioList(int playerID) {
        Log.d("HiDtvMediaPlayer", "avGetAudioList()");
        List<AudioComponent> list = null;
        LocalAudioComponent st = null;
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_GET_MUTI_AUDIO_INFO);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);

        int ret = reply.readInt();
        if(ret == 0) {
            int num = reply.readInt();
            // The int after the record count is not used by this method, but it must still be
            // consumed so the first record lines up.
            reply.readInt();

            list = new ArrayList<AudioComponent>();
            // Each record must be read in full, including the ignored ints, or the next record
            // would start in the middle of this one.
            for(int i = 0; i < num; i++) {
                st = new LocalAudioComponent();

                int pid = reply.readInt();
                st.setPID(pid);

                int type = reply.readInt();
                st.setType(EnStreamType.valueOf(type));

                int audioType = reply.readInt();
                st.setADType(EnAudioType.valueOf(audioType));

                int audioComponentTag = reply.readInt();
                st.setAudioComponentTag(audioComponentTag);

                // These two ints and the one after the mode are discarded; they are read only to
                // keep the record aligned.
                reply.readInt();
                reply.readInt();
                int audioMode = reply.readInt();
                // The raw mode goes through the inherited baseConverToJavaTrack, not the local
                // converToJavaTrack.
                st.setAudioTrackMode(baseConverToJavaTrack(audioMode));

                reply.readInt();
                String languageCode = reply.readString();
                st.setLanguageCode(languageCode);
                String  audioTextDescription = reply.readString();
                st.setAudioTextDescription(audioTextDescription);

                Log.d("HiDtvMediaPlayer", "get cur audio:languageCode = " + languageCode + ",pid = " + pid + ",audioType = " + type);

                list.add(st);
            }
        }
        p.recycle();
        reply.recycle();

        return list;
    }

    /**
     * Sends the same multi-audio query as avGetAudioList but leaves all parsing to the inherited
     * getAudioComponentFromReply. The reply is recycled as soon as that call returns, so the
     * helper has to finish reading before then.
     */
    public AudioComponent avGetCurrentAudio(int playerID) {
        Log.d("HiDtvMediaPlayer", "getCurrentAudio()");

        LocalAudioComponent resultAudio = null;
        /*get current audio from current index*/
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_GET_MUTI_AUDIO_INFO);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);

        resultAudio =  getAudioComponentFromReply(reply);

        p.recycle();
        reply.recycle();
        return resultAudio;
    }

    /**
     * The index is a position in the list returned by CMD_AV_GET_MUTI_AUDIO_INFO, so it is valid
     * only while that list is unchanged. The method returns the service status.
     */
    private int avChangeAudioTrack(int index) {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_CHANGE_AUDIO_TRACK);
        p.writeInt(index);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);
        int ret = reply.readInt();
        p.recycle();
        reply.recycle();
        Log.d("HiDtvMediaPlayer", "avChangeAudioTrack index = " + index + " ret = " + ret);
        return ret;
    }

    /**
     * Looks up where st sits in a freshly fetched audio list and switches to that position. A
     * track is matched by pid and language, and also by track mode when the raw mode is 5 or 6.
     * Returns -1 for a null st or when no record matches, without changing track.
     */
    public int avSelectAudio(int playerID, AudioComponent st) {
        if(st == null) {
            return  -1;
        }

        /*find the index of select audio*/
        int index = 0;
        boolean bGet = false;
        int ret;
        Parcel p1 = Parcel.obtain();
        p1.writeInterfaceToken("hisi.dtv.IDTVService");
        p1.writeInt(CMD_AV_GET_MUTI_AUDIO_INFO);
        Parcel reply1 = Parcel.obtain();
        invokeex(p1, reply1);
        ret = reply1.readInt();

        if(ret == 0) {
            int num = reply1.readInt();
            // Skips the same header int that avGetAudioList skips.
            reply1.readInt();

            for(int i = 0; i < num; i++) {
                int pid = reply1.readInt();
                // These five reads skip stream type, AD type, component tag and the two unused
                // ints, following the record layout decoded in avGetAudioList.
                reply1.readInt();
                reply1.readInt();
                reply1.readInt();
                reply1.readInt();
                reply1.readInt();
                int audioMode = reply1.readInt();
                reply1.readInt();
                String languageCode = reply1.readString();
                reply1.readString();
                // Example: records 0 and 1 both have pid 0x100 and "eng", with raw modes 5 and 6.
                // If st's track mode equals the conversion of mode 6, record 0 hits continue and
                // the loop settles on index 1.
                if(pid == st.getPID()
                    && st.getLanguageCode().equals(languageCode)) {
                    /* mono channel mode need to check if
                     * the channelmode is the value queried by getMutiAudioInfo TLV
                     * */
                    if (audioMode == 5 || audioMode == 6) {
                        if (st.getAudioTrackMode() != baseConverToJavaTrack(audioMode)) {
                            continue;
                        }
                    }
                    index = i;
                    bGet = true;
                    break;
                }
            }
        }
        p1.recycle();
        reply1.recycle();

        // A failed query also ends up here, because bGet stays false whenever the status is
        // non-zero.
        if(bGet == false) {
            Log.e("HiDtvMediaPlayer", "not find this audio track(languageCode = " + st.getLanguageCode() + ",pid =" + st.getPID() + ",type =" + st.getType() + ")");
            return  -1;
        }

        Log.d("HiDtvMediaPlayer", "selectAudio(languageCode = " + st.getLanguageCode() + ",pid =" + st.getPID() + ",type =" + st.getType() + ")");

        /*change audio track*/
        return avChangeAudioTrack(index);
    }

    /**
     * Raw 0 and 2 map to STEREO, 1 and 3 to DOUBLE_MONO, 4 to DOUBLE_LEFT and 5 to DOUBLE_RIGHT.
     * Any other value, including negative ones, keeps the STEREO starting value. In this class it
     * is used only by avGetTrackMode.
     */
    private EnAudioTrackMode converToJavaTrack(int audioMode) {
        EnAudioTrackMode enTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;

        switch (audioMode) {
            case 0:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                break;
            case 1:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_MONO;
                break;
            case 2:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                break;
            case 3:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_MONO;
                break;
            case 4:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_LEFT;
                break;
            case 5:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_RIGHT;
                break;
        }
        return enTrackMode;
    }

    /**
     * The enum is turned into the service value by the inherited converToStackTrack; playerID is
     * not sent.
     */
    public int avSetTrackMode(int playerID, EnAudioTrackMode enTrackMode) {
        Log.d("HiDtvMediaPlayer", "setTrackMode = " + enTrackMode + ")");

        int track = converToStackTrack(enTrackMode);
        return excuteCommand(CMD_AV_SET_AUDIO_TRACK_MODE, track);
    }

    /**
     * Starts from AUDIO_TRACK_BUTT, which converToJavaTrack never returns. A BUTT result therefore
     * always means the query failed.
     */
    public EnAudioTrackMode avGetTrackMode(int playerID) {
        Log.d("HiDtvMediaPlayer", "getTrackMode()");
        EnAudioTrackMode enTrackMode = EnAudioTrackMode.AUDIO_TRACK_BUTT;

        /* get track mode*/
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_GET_AUDIO_TRACK_MODE);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);
        int ret = reply.readInt();
        if(ret == 0) {
            int audioMode = reply.readInt();
            enTrackMode = converToJavaTrack(audioMode);
        }
        p.recycle();
        reply.recycle();

        Log.d("HiDtvMediaPlayer", "getTrackMode(),enTrackMode = " + enTrackMode);
        return enTrackMode;
    }

    /**
     * The service takes an origin plus a size, not two corners. Example: Rect(100, 50, 1380, 770)
     * is sent as 100, 50, 1280, 720.
     */
    public int avSetWindowRect(int playerID, Rect rect) {
        Log.d("HiDtvMediaPlayer", "setWindowRect(" + rect.left + "," + rect.top + "," + rect.right + ","+ rect.bottom + ")");

        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_SET_WINDOW_SIZE);
        p.writeInt(rect.left);
        p.writeInt(rect.top);
        p.writeInt(rect.width());
        p.writeInt(rect.height());
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);

        int ret = reply.readInt();
        p.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Rebuilds corners from the origin and size in the reply. Example: 100, 50, 1280, 720 becomes
     * Rect(100, 50, 1380, 770). Returns null on a non-zero status. Unlike the setter, this request
     * includes playerID.
     */
    public Rect avGetWindowRect(int playerID) {
        Log.e("HiDtvMediaPlayer", "avGetWindowRect()");
        Rect rect = null;
        int ret = -1;
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_GET_WINDOW_SIZE);
        p.writeInt(playerID);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);

        ret = reply.readInt();
        if (ret == 0) {
            int u32XPos = reply.readInt();
            int u32YPos = reply.readInt();
            int u32Width = reply.readInt();
            int u32Height = reply.readInt();
            rect = new Rect(u32XPos, u32YPos, u32XPos + u32Width , u32YPos + u32Height);
        }
        p.recycle();
        reply.recycle();

        return rect;
    }

    /**
     * The boolean is sent as 1 or 0.
     */
    public int avShowVideo(int playerID, boolean bShow) {
        Log.d("HiDtvMediaPlayer", "showVideo(" + bShow + ")");
        int tmpFlag = bShow ? 1 : 0;
        return excuteCommand(CMD_AV_SHOW_VIDEO, tmpFlag);
    }

    /**
     * The freeze flag is sent as 1 or 0, the same way as for show.
     */
    public int avFreezeVideo(int playerID, boolean bFreeze) {
        Log.d("HiDtvMediaPlayer", "freezeVideo(" + bFreeze + ")");
        int tmpFlag = bFreeze ? 1 : 0;
        return excuteCommand(CMD_AV_FREEZE_VIDEO, tmpFlag);
    }

    /**
     * The mute flag is sent as 1 or 0; playerID is only logged.
     */
    public int avSetMuteStatus(int playerID, boolean bMuteFlag) {
        Log.d("HiDtvMediaPlayer", "setMuteStatus(" + bMuteFlag + "),(id=" + playerID + ")");
        int tmp = bMuteFlag ? 1 : 0;
        return excuteCommand(CMD_AV_SET_MUTE, tmp);
    }

    /**
     * Only a result of exactly 1 counts as muted. Every other value, including error codes from
     * the helper, gives false.
     */
    public boolean avGetMuteStatus(int playerID) {
        Log.d("HiDtvMediaPlayer", "getMuteStatus");
        int ret = excuteCommandGetII(CMD_AV_GET_MUTE);
        if (1 == ret) {
            return true;
        }
        return false;
    }

    /**
     * Any result other than 1 is treated as not supported.
     */
    public boolean avGetSupportStatus(int playerID) {
        Log.d("HiDtvMediaPlayer", "avGetSupportStatus");
        int ret = excuteCommandGetII(CMD_AV_GET_VID_RESOLUTION_SUPPORTED);
        if (1 == ret) {
            return true;
        }
        return false;
    }

    /**
     * The value is passed through without range checking.
     */
    public int avSetVolume(int value) {
        Log.d("HiDtvMediaPlayer", "avSetVolume(" + value + ")");
        return excuteCommand(CMD_AV_SET_VOLUME, value);
    }

    /**
     * Returns the helper's result directly, so an error code and a volume level share one int.
     */
    public int avGetVolume() {
        Log.e("HiDtvMediaPlayer", "avGetVolume");
        return excuteCommandGetII(CMD_AV_GET_VOLUME);
    }

    /**
     * A null mode returns -1 without sending anything. Otherwise the enum's getValue() is sent.
     */
    public int avSetStopMode(int playerID, EnStopType stMode) {
        if (stMode == null) {
            return -1;
        }

        Log.d("HiDtvMediaPlayer", "setStopMode(" + stMode + ")");
        return excuteCommand(CMD_AV_SET_STOP_MODE, stMode.getValue());

    }

    /**
     * FREEZE is the fallback when the status is non-zero.
     */
    public EnStopType avGetStopMode(int playerID) {
        Log.d("HiDtvMediaPlayer", "getStopMode()");
        EnStopType enStopMode = EnStopType.FREEZE;
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_GET_STOP_MODE);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);
        int ret = reply.readInt();
        if (ret == 0) {
            int index = reply.readInt();
            enStopMode = EnStopType.valueOf(index);
        }
        p.recycle();
        reply.recycle();

        Log.d("HiDtvMediaPlayer", "getStopMode(),getStopMode = " + enStopMode);
        return enStopMode;
    }

    /**
     * The AD attribute set command takes all three fields at once: enable flag, second field and
     * balance. This method reads the current triple, replaces only the enable flag and sends it
     * back.
     */
    public int avSetAdEnable(int playerID, boolean bAdFlag) {
        Log.d("HiDtvMediaPlayer", "setAdEnable(" + bAdFlag + ")");
        int ret;
        /* get real  ad attributes*/
        int adType = 0;
        int adBalance = 15;
        Parcel p1 = Parcel.obtain();
        p1.writeInterfaceToken("hisi.dtv.IDTVService");
        p1.writeInt(CMD_AV_GET_AD_ATTR);
        Parcel reply1 = Parcel.obtain();
        invokeex(p1, reply1);

        ret = reply1.readInt();
        if(ret == 0) {
            // The stored enable flag is discarded, since bAdFlag replaces it.
            reply1.readInt();
            adType = reply1.readInt();
            adBalance = reply1.readInt();
        }
        p1.recycle();
        reply1.recycle();
        // This check comes after both parcels are recycled, so they are released on the failure
        // path as well.
        if(ret != 0) {
            Log.e("HiDtvMediaPlayer", "can not get ad attr");
            return  ret;
        }

        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_SET_AD_ATTR);
        int tmpFlag = (bAdFlag == true) ? 1 : 0;
        p.writeInt(tmpFlag);
        p.writeInt(adType);
        p.writeInt(adBalance);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);
        ret = reply.readInt();
        p.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Reads the first AD attribute field; false on failure or on any value other than 1. The other
     * two reads only drain the reply.
     */
    public boolean avIsAdEnable(int playerID) {
        Log.d("HiDtvMediaPlayer", "avIsAdEnable");
        int bEnble = 0,ret;
        Parcel p1 = Parcel.obtain();
        p1.writeInterfaceToken("hisi.dtv.IDTVService");
        p1.writeInt(CMD_AV_GET_AD_ATTR);
        Parcel reply1 = Parcel.obtain();
        invokeex(p1, reply1);

        ret = reply1.readInt();
        if(ret == 0) {
            bEnble = reply1.readInt();
            reply1.readInt();
            reply1.readInt();
        }
        p1.recycle();
        reply1.recycle();

        return bEnble == 1 ? true : false;
    }

    /**
     * Keeps the current enable flag and second field and replaces only the balance. adBalance is
     * sent without a range check, and a failed read returns its status without setting anything.
     */
    public int avSetAdBalance(int playerID, int adBalance) {
        Log.d("HiDtvMediaPlayer", "avSetAdBalance(" + adBalance + ")");

        /* get real  ad attributes*/
        int bEnble = 0;
        int adType = 0;
        int ret;
        Parcel p1 = Parcel.obtain();
        p1.writeInterfaceToken("hisi.dtv.IDTVService");
        p1.writeInt(CMD_AV_GET_AD_ATTR);
        Parcel reply1 = Parcel.obtain();
        invokeex(p1, reply1);

        ret = reply1.readInt();
        if(ret == 0) {
            bEnble = reply1.readInt();
            adType = reply1.readInt();
            reply1.readInt();
        }
        p1.recycle();
        reply1.recycle();
        if(ret != 0) {
            Log.e("HiDtvMediaPlayer", "can not get ad attr");
            return  ret;
        }

        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_SET_AD_ATTR);
        p.writeInt(bEnble);
        p.writeInt(adType);
        p.writeInt(adBalance);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);
        ret = reply.readInt();
        p.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Returns the third AD attribute field, or -1 when the query fails.
     */
    public int avGetAdBalance(int playerID) {
        int  adBalance = -1 , ret;
        Parcel p1 = Parcel.obtain();
        p1.writeInterfaceToken("hisi.dtv.IDTVService");
        p1.writeInt(CMD_AV_GET_AD_ATTR);
        Parcel reply1 = Parcel.obtain();
        invokeex(p1, reply1);

        ret = reply1.readInt();
        if(ret == 0) {
            reply1.readInt();
            reply1.readInt();
            adBalance = reply1.readInt();
        }
        p1.recycle();
        reply1.recycle();

        return adBalance;
    }

    /**
     * Replaces the second AD attribute field, the same slot avSetAdEnable reads into adType, and
     * keeps the enable flag and balance.
     */
    public int avSetAdToSomePort(int playerID, boolean bAdToSomePort) {
        Log.d("HiDtvMediaPlayer", "avSetAdToSomePort(" + bAdToSomePort + ")");

        /* get real  ad attributes*/
        int adBalance = 15;
        int adEnable = 0;
        int ret;
        Parcel p1 = Parcel.obtain();
        p1.writeInterfaceToken("hisi.dtv.IDTVService");
        p1.writeInt(CMD_AV_GET_AD_ATTR);
        Parcel reply1 = Parcel.obtain();
        invokeex(p1, reply1);

        ret = reply1.readInt();
        if(ret == 0) {
            adEnable = reply1.readInt();
            reply1.readInt();
            adBalance = reply1.readInt();
        }
        p1.recycle();
        reply1.recycle();

        if(ret != 0) {
            Log.e("HiDtvMediaPlayer", "can not get ad attr");
            return  ret;
        }

        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_SET_AD_ATTR);
        p.writeInt(adEnable);
        int tmpFlag = (bAdToSomePort == true) ? 1 : 0;
        p.writeInt(tmpFlag);
        p.writeInt(adBalance);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);
        ret = reply.readInt();
        p.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Reads the second AD attribute field; only 1 gives true.
     */
    public boolean avIsAdToSomePort(int playerID) {
        Log.d("HiDtvMediaPlayer", "avIsAdToSomePort");
        int adToSomePort = 0,ret;
        Parcel p1 = Parcel.obtain();
        p1.writeInterfaceToken("hisi.dtv.IDTVService");
        p1.writeInt(CMD_AV_GET_AD_ATTR);
        Parcel reply1 = Parcel.obtain();
        invokeex(p1, reply1);

        ret = reply1.readInt();
        if(ret == 0) {
            reply1.readInt();
            adToSomePort = reply1.readInt();
            reply1.readInt();
        }
        p1.recycle();
        reply1.recycle();

        return (adToSomePort == 1) ? true : false;
    }

    /**
     * Selector 2 of the status command returns the channel id. The reserved argument is only
     * logged.
     */
    public int avGetCurChannelID(int reserved) {
        Log.d("HiDtvMediaPlayer", "getCurrentChannelID(" + reserved + ")");

        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_GET_AV_STATUS);
        p.writeInt(2);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);

        // on failure the error code itself is returned
        int ret = reply.readInt();
        if(ret == 0) {
            ret = reply.readInt();
        }
        p.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Selector 0 gives the live play status; IDLE is kept when that query fails.
     */
    public EnPlayStatus avGetPlayStatus(int playerID) {
        /*get play status from live play */
        Log.d("HiDtvMediaPlayer", "GetPlayStatus()");
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_GET_AV_STATUS);
        p.writeInt(0);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);

        int ret = reply.readInt();
        EnPlayStatus stPlayStatus = EnPlayStatus.IDLE;
        if(ret == 0) {
            int status = reply.readInt();
            stPlayStatus = EnPlayStatus.valueOf(status);
        }
        p.recycle();
        reply.recycle();

        // A live STOP is refined through the timeshift info query. This lets a paused or running
        // timeshift session be reported instead of STOP.
        if(stPlayStatus == EnPlayStatus.STOP) {
            /*get play status from time shift */
            Parcel p1 = Parcel.obtain();
            Parcel reply1 = Parcel.obtain();
            p1.writeInterfaceToken("hisi.dtv.IDTVService");
            p1.writeInt(CMD_PVR_TIMESHIFT_GET_INFO);
            p1.writeInt(0);
            invokeex(p1, reply1);

            int ret1 = reply1.readInt();
            if(ret1 == 0) {
                int status = reply1.readInt();
                Log.d("HiDtvMediaPlayer", "GetPlayStatus(), status = " + status);
                // Timeshift states 0 and 2 map to PAUSE, and 1, 3 and 4 map to TIMESHIFTPLAY.
                if(status == 0) {
                    stPlayStatus = EnPlayStatus.PAUSE;
                } else if(status == 1) {
                    stPlayStatus = EnPlayStatus.TIMESHIFTPLAY;
                } else if(status == 2) {
                    stPlayStatus = EnPlayStatus.PAUSE;
                } else if(status == 3) {
                    stPlayStatus = EnPlayStatus.TIMESHIFTPLAY;
                } else if(status == 4) {
                    stPlayStatus = EnPlayStatus.TIMESHIFTPLAY;
                } else {
                    // For an unknown state, and when the timeshift query itself fails, the result
                    // stays STOP.
                    Log.e("HiDtvMediaPlayer", "unkown status : " + status);
                }
            }
            p1.recycle();
            reply1.recycle();
        }

        return stPlayStatus;
    }

    /**
     * Nothing is sent to the service; the result is always null.
     */
    public Rect avGetClipRect(int playerID) {
        Log.e("HiDtvMediaPlayer", "avGetClipRect() not support");

        return null;
    }

    /**
     * Nothing is sent to the service; the result is always -1.
     */
    public int avSetClipRect(int playerID, Rect clip) {
        Log.e("HiDtvMediaPlayer", "avSetClipRect() not support");
        return -1;
    }

    /**
     * Selector 1 returns frame rate, width and height in that order, so the height is the third
     * int.
     */
    public int avGetVideoResolutionHeight(int playerID) {
        Log.d("HiDtvMediaPlayer", "getVideoResolutionHeight(" + playerID + ")");

        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_GET_AV_STATUS);
        p.writeInt(1);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);

        int height = 0;
        int ret = reply.readInt();
        Log.d("HiDtvMediaPlayer", "getVideoResolutionHeightret" + ret);
        if(ret == 0) {
            // The frame rate and width are read only to reach the height.
            reply.readInt();
            reply.readInt();
            height = reply.readInt();
        }
        p.recycle();
        reply.recycle();

        return height;
    }

    /**
     * Same selector 1 block; the width is the second int, after the frame rate. Returns 0 on
     * failure.
     */
    public int avGetVideoResolutionWidth(int playerID) {
        Log.d("HiDtvMediaPlayer", "getVideoResolutionWidth(" + playerID + ")");

        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_GET_AV_STATUS);
        p.writeInt(1);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);

        int width = 0;
        int ret = reply.readInt();
        if(ret == 0) {
            reply.readInt();
            width = reply.readInt();
        }
        p.recycle();
        reply.recycle();

        return width;
    }

    /**
     * The frame rate is the first int of the selector 1 block; 0 is returned on failure.
     */
    public int avGetFPS(int playerID) {
        Log.d("HiDtvMediaPlayer", "getFPS(" + playerID + ")");

        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_GET_AV_STATUS);
        p.writeInt(1);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);

        int fps = 0;
        int ret = reply.readInt();
        if(ret == 0) {
            fps = reply.readInt();
        }
        p.recycle();
        reply.recycle();

        return fps;
    }

    /**
     * Selector 3 returns the Dolby stream type first and acmod second. Returns 0 on failure.
     */
    public int avGetDolbyInfoStreamType(int playerID) {
        Log.d("HiDtvMediaPlayer", "getDolbyInfoStreamType(" + playerID + ")");

        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_GET_AV_STATUS);
        p.writeInt(3);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);

        int streamtype = 0;
        int ret = reply.readInt();
        if(ret == 0) {
            streamtype = reply.readInt();
        }
        p.recycle();
        reply.recycle();

        return streamtype;
    }

    /**
     * Skips the stream type to reach acmod, the second int of the selector 3 block.
     */
    public int avGetDolbyInfoAcmod(int playerID) {
        Log.d("HiDtvMediaPlayer", "getDolbyInfoAcmod(" + playerID + ")");

        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_GET_AV_STATUS);
        p.writeInt(3);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);

        int acmod = 0;
        int ret = reply.readInt();
        if(ret == 0) {
            reply.readInt();
            acmod = reply.readInt();
        }
        p.recycle();
        reply.recycle();

        return acmod;
    }

    /**
     * Nothing is sent; the result is always -1.
     */
    public int avSetDolbyRange(int playerID, int drc_range) {
        Log.e("HiDtvMediaPlayer", "avSetDolbyRange() not support");
        return -1;
    }


    /**
     * Nothing is sent, but the method returns 0, not -1 like the other stubs.
     */
    public int avStopAudioStreamOutput(int playerID) {
        Log.e("HiDtvMediaPlayer", "stopAudioStreamOutput() not support");
        return 0;
    }

    /**
     * Nothing is sent and 0 is returned, the same as the stop counterpart.
     */
    public int avStartAudioStreamOutput(int playerID) {
        Log.e("HiDtvMediaPlayer", "startAudioStreamOutput() not support");
        return 0;
    }

    /**
     * chCount is sent as the command's argument, and the helper's result is returned unchanged.
     */
    public int avGetDRARawChannel(int chCount) {
        Log.e("HiDtvMediaPlayer", "getDRARawChannel(" + chCount + ")");
        return excuteCommandGetII(CMD_AV_GET_DRA_RAW_CHANNEL, chCount);
    }

    /**
     * Only the on/off flag is sent; enAction is used only in the log.
     */
    public int ewsActionControl(int enAction, boolean bOnOff) {
        Log.d("HiDtvMediaPlayer", "ewsActionControl(" + enAction + "," + bOnOff + ")");
        int enbaleFlag = bOnOff ? 1 : 0;
        return excuteCommand(CMD_AV_EWS_ACTION_CONTROL, enbaleFlag);  // 1 on; 0 off
    }

    /**
     * The id is passed as the single command argument, and the status is returned.
     */
    public int avSwitchToBarkerChannelFre(int ChannelID) {
        Log.d("HiDtvMediaPlayer", "avSwitchToBarkerChannelFre(" + ChannelID + ")");
        return excuteCommand(CMD_AV_SWITCH_TO_BARKER_CHANNEL_FRE, ChannelID);
    }

    /**
     * Uses excuteCommand, not the GetII helper, and treats only a result of 1 as a barker channel.
     */
    public boolean avIsBarkerChannel(int freq) {
        Log.d("HiDtvMediaPlayer", "avIsBarkerChannel(" + freq + ")");
        int ret = excuteCommand(CMD_AV_IS_BARKER_CHANNEL, freq);
        if (ret == 1) {
            return true;
        }
        return false;
    }

    /**
     * Selector 4 of the status command returns a playing flag; false on failure or on any value
     * other than 1.
     */
    public boolean avGetPlaying(int playerID) {
        Log.d("HiDtvMediaPlayer", "avGetPlaying");
        Parcel p1 = Parcel.obtain();
        Parcel re1 = Parcel.obtain();
        p1.writeInterfaceToken("hisi.dtv.IDTVService");
        p1.writeInt(CMD_AV_GET_AV_STATUS);
        p1.writeInt(4);
        invokeex(p1, re1);

        boolean isPlaying = false;
        int ret = re1.readInt();
        if (ret == 0) {
            int isPlaying2 = re1.readInt();
            isPlaying = isPlaying2 == 1 ? true : false;
        }
        p1.recycle();
        re1.recycle();
        return isPlaying;
    }

    /**
     * Nothing is sent; the result is always -1.
     */
    public int setLayerOrder(int playerID, EnZOrder enZOrder) {
        Log.d("HiDtvMediaPlayer", "setLayerOrder(" + enZOrder + "),(id=" + playerID + ")");

        Log.e("HiDtvMediaPlayer", "setLayerOrder() not support");
        return -1;
    }

    /**
     * Set the audio wanted to play.
     *
     * @param type  the type of audio get,normal/visually impaired
     * @return <br>  0, success.
     * <br> -1, parament is null.
     * <br>other value, Error code.
     */
    public int avSetAudioType(EnAudioType type) {
        if (type == null) {
            return -1;
        }
        Log.d("HiDtvMediaPlayer", "avSetAudioType(" + type.getValue() + ")");
        // The enum's numeric value is what goes on the wire.
        return excuteCommand(CMD_AV_SET_AUDIO_TYPE, type.getValue());
    }

    /**
     * Get the audio be setted.
     *
     * @return the audio type.
     */
    public EnAudioType avGetAudioType() {
        Log.d("HiDtvMediaPlayer", "avGetAudioType()");

        /*get current audio type*/
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("hisi.dtv.IDTVService");
        p.writeInt(CMD_AV_GET_AUDIO_TYPE);
        Parcel reply = Parcel.obtain();
        invokeex(p, reply);
        // HI_DESC_AUDIO_UNDEFINED is returned when the query fails.
        EnAudioType enAudioType = EnAudioType.HI_DESC_AUDIO_UNDEFINED;
        int ret = reply.readInt();
        if(ret == 0) {
            int audioType = reply.readInt();
            Log.d("HiDtvMediaPlayer", "avGetAudioType(),get AudioType = " + audioType);
            enAudioType = EnAudioType.valueOf(audioType);
        }
        p.recycle();
        reply.recycle();
        return enAudioType;
    }
}
