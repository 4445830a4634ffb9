/*
 * Turns PVR requests for recording, file playback, time-shift and recording-file management into
 * Parcel commands for the DTV service, and decodes the replies. Most methods write the interface
 * token, a command code from the tables below and their arguments. They then hand the request and
 * reply to the inherited invokeex or the excuteCommand helpers, read a leading status int, and
 * recycle both parcels before returning. Several getters share CMD_PVR_PLAY_GET_INFO with a
 * selector int and skip reply fields to reach the one they need, so their read order must stay in
 * step with the service's reply layout. Encrypted variants append a flag, the encryption type and
 * the key as one int per character, capped at HI_SVR_PVR_MAX_CIPHER_KEY_LEN. Time-shift pause and
 * play first query the time-shift status and pick the command from it.
 */
package com.huawei.dtv.commandexecutor;

import android.graphics.Rect;
import android.os.Parcel;
import android.util.Log;
import android.view.Surface;

import com.selnelor.dtv.network.service.AudioComponent;
import com.selnelor.dtv.network.service.EnAudioType;
import com.selnelor.dtv.network.service.EnServiceType;
import com.selnelor.dtv.network.service.EnStreamType;
import com.selnelor.dtv.play.EnAudioTrackMode;
import com.selnelor.dtv.play.EnTrickMode;
import com.selnelor.dtv.pvrfileplay.Resolution;
import com.selnelor.dtv.record.PVREncryption;
import com.huawei.dtv.network.service.LocalAudioComponent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Takes invokeex, excuteCommand, excuteCommandGetII and the track-mode converters from
 * CommandExecutor. Its only state is the two helper executors, so every query goes to the service.
 */
public class PVRCommandExecutor 
extends CommandExecutor
{
    /**
     * Used only by pvrPlaySetSurface, which forwards to its commSetSurface.
     */
    private CommonCommandExecutor mCommonCommandExecutor = null;
    /**
     * Supplies the DTV time zone and daylight values used to rebase time-shift dates. The
     * multipliers in pvrTimeShiftGetBeginTime treat them as minutes and hours.
     */
    private TimeCommandExecutor mTimeCommandExecutor = null;

    /**
     * Both helpers are built here, so the fields are non-null for the life of the object.
     */
    public PVRCommandExecutor()
    {
        mCommonCommandExecutor = new CommonCommandExecutor();
        mTimeCommandExecutor = new TimeCommandExecutor();
    }

    /**
     * Recording command codes, a consecutive block starting at 769. Each is written as the first
     * int after the interface token, so the values must match what the service expects.
     */
    private static final int  CMD_PVR_RECORD_START                      = 769;
    private static final int  CMD_PVR_RECORD_STOP                       = 770;
    private static final int  CMD_PVR_RECORD_PAUSE                      = 771;
    private static final int  CMD_PVR_RECORD_RESUME                     = 772;
    private static final int  CMD_PVR_RECORD_GET_REC_TIME               = 773;
    private static final int  CMD_PVR_RECORD_GET_INFO                   = 774;
    
    /**
     * Playback command codes 784 to 796. CMD_PVR_PLAY_GET_INFO is shared by several getters, which
     * choose the reply layout with a selector int written after it.
     */
    private static final int  CMD_PVR_PLAY_START                        = 784;	// 0x0310
    private static final int  CMD_PVR_PLAY_STOP                         = 785;
    private static final int  CMD_PVR_PLAY_PAUSE                        = 786;
    private static final int  CMD_PVR_PLAY_RESUME                       = 787;	//0x0313
    private static final int  CMD_PVR_PLAY_TRICK                        = 788;
    private static final int  CMD_PVR_PLAY_SEEK                         = 789;
    private static final int  CMD_PVR_PLAY_GET_PLAY_TIME                = 790;
    private static final int  CMD_PVR_PLAY_GET_INFO                     = 791;
    private static final int  CMD_PVR_PLAY_GET_MUTI_AUDIO_INFO          = 792;
    private static final int  CMD_PVR_PLAY_CHANGE_AUDIO_TRACK           = 793;	//0x0319
    private static final int  CMD_PVR_PLAY_SET_WINDOW_SIZE              = 794;
    private static final int  CMD_PVR_PLAY_SET_AUDIO_TRACK_MODE         = 795;
    private static final int  CMD_PVR_PLAY_GET_AUDIO_TRACK_MODE         = 796;

    /**
     * Time-shift command codes 816 to 826. CMD_PVR_TIMESHIFT_GET_INFO with selector 0 returns the
     * status used by pvrTimeShiftPause and pvrTimeShiftPlay.
     */
    private static final int  CMD_PVR_TIMESHIFT_START                   = 816;	//0x330
    private static final int  CMD_PVR_TIMESHIFT_STOP                    = 817;
    private static final int  CMD_PVR_TIMESHIFT_PLAY                    = 818;
    private static final int  CMD_PVR_TIMESHIFT_PAUSE                   = 819;
    private static final int  CMD_PVR_TIMESHIFT_RESUME                  = 820;
    private static final int  CMD_PVR_TIMESHIFT_TRICK                   = 821;
    private static final int  CMD_PVR_TIMESHIFT_SEEK                    = 822;
    private static final int  CMD_PVR_TIMESHIFT_GET_PLAY_TIME           = 823;
    private static final int  CMD_PVR_TIMESHIFT_GET_START_TIME          = 824;	//0x338
    private static final int  CMD_PVR_TIMESHIFT_GET_REC_TIME            = 825;
    private static final int  CMD_PVR_TIMESHIFT_GET_INFO                = 826;
    
    /**
     * File command codes, numerically between the playback and time-shift blocks even though they
     * are declared after both.
     */
    private static final int  CMD_PVR_FILE_REMOVE                       = 800; // 0x0320
    private static final int  CMD_PVR_FILE_RENAME                       = 801; // 0x0321
    private static final int  CMD_PVR_FILE_GET_INFO                     = 802; // 0x0322
    private static final int  CMD_PVR_FILE_SET_USER_DATA 				= 803; // 0x0323
    private static final int  CMD_PVR_FILE_GET_USER_DATA                = 804; // 0x0324

    /**
     * Upper bound on the number of key characters written. Longer keys are cut to their first 128
     * characters; shorter ones are sent whole.
     */
    private static final int  HI_SVR_PVR_MAX_CIPHER_KEY_LEN             = 128;    

    /**
     * Starts an unencrypted recording. pvrPlayerID is not written. The service gets channel,
     * duration, a fixed 0, the path and then the encryption flag, the same order the encrypted
     * overload uses up to the flag.
     */
    public int pvrRecordStart(int pvrPlayerID, int channelID, String recordPath, int duration)
    {
        Log.d("HiDtvMediaPlayer", "recordStart("+channelID + "," + recordPath + "," + duration + ",)");

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_RECORD_START);
        request.writeInt(channelID);
        request.writeInt(duration);
        // Fixed 0 between duration and path, also written by the encrypted overload.
        request.writeInt(0);
        request.writeString(recordPath);

        // encryption state: 0 unencrypted, 1 encrypted
        request.writeInt(0);
        
        Parcel reply = Parcel.obtain();

        // The status int is read before either parcel is recycled and returned as-is; a recycled
        // reply can no longer be read.
        invokeex(request, reply);

        int ret = reply.readInt();

        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Encrypted recording start. Returns -1 without any service call when pvrEncryption is null.
     * After the same header as the plain overload it writes the flag, the type, the clamped key
     * length and one int per key character.
     */
    public int pvrRecordStart(int pvrPlayerID, int channelID, String recordPath, int duration, PVREncryption pvrEncryption)
    {
        Log.d("HiDtvMediaPlayer",
                        "recordStart Encryption(" + channelID + "," + recordPath + "," + duration + ",)");

        if(pvrEncryption == null)
        {
            return -1;
        }
        
        Parcel request = Parcel.obtain();
        int i = 0;
        // The key must be non-null, because its length is read below with no guard.
        String strPvrKey = pvrEncryption.getPvrKey();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_RECORD_START);
        request.writeInt(channelID);
        request.writeInt(duration);
        request.writeInt(0);
        request.writeString(recordPath);

        // encryption state: 0 unencrypted (type 8), 1 encrypted
        if(pvrEncryption.getPvrEncryptionType() == 8)
        {
          request.writeInt(0);
        }
        else
        {
          request.writeInt(1);
        }
        
        // The type is written even when the flag is 0, so this overload always sends type, length
        // and key, unlike the plain overload, which stops after the flag.
        request.writeInt(pvrEncryption.getPvrEncryptionType());
        // Example: a 200-character key gives length 128 and only characters 0 to 127 are sent; a
        // 16-character key gives length 16.
        int length = pvrEncryption.getPvrKey().length();
        if(length > HI_SVR_PVR_MAX_CIPHER_KEY_LEN) 
        {
            length = HI_SVR_PVR_MAX_CIPHER_KEY_LEN;
        }
        request.writeInt(length);
        
        // Each char goes out as a full int holding its UTF-16 value, so a key "AB" writes 2, 65,
        // 66.
        for(i = 0; i < length; i++)
        {
            char cKey = strPvrKey.charAt(i);
            request.writeInt((int) cKey);
        }
        
        Parcel reply = Parcel.obtain();

        invokeex(request, reply);

        int ret = reply.readInt();

        request.recycle();
        reply.recycle();
        return ret;
    }
    
    /**
     * pvrPlayerID is ignored; only the stop code goes through excuteCommand, and its result is
     * returned unchanged.
     */
    public int pvrRecordStop(int pvrPlayerID)
    {
        Log.d("HiDtvMediaPlayer", "stopRecord()");
        return excuteCommand(CMD_PVR_RECORD_STOP);
    }

    /**
     * Divides the helper's value by 1000 with integer truncation, so 65432 gives 65.
     */
    public int pvrRecordGetAlreadyRecTime(int pvrPlayerID)
    {
        Log.d("HiDtvMediaPlayer", "getAlreadyRecTime()");
        return (excuteCommandGetII(CMD_PVR_RECORD_GET_REC_TIME) / 1000);
    }

    /**
     * Makes no service call and always returns 0.
     */
    public int pvrRecordGetTuner(int pvrPlayerID)
    {
        Log.d("HiDtvMediaPlayer", "getRecordTuner()");

        return 0;
    }
    
    /**
     * Sends CMD_PVR_RECORD_GET_INFO with selector 0. Returns the int that follows the status, or
     * -1 when the status is non-zero.
     */
    public int pvrRecordGetStatus(int pvrPlayerID)
    {
        Log.d("HiDtvMediaPlayer", "getRecordTuner()");
        
        Parcel request = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_RECORD_GET_INFO);
        request.writeInt(0);

        Parcel reply = Parcel.obtain();

        invokeex(request, reply);

        int ret = reply.readInt();

        int status = -1;
        
        if(ret == 0)
        {
            status = reply.readInt();
        }

        request.recycle();
        reply.recycle();
        return status;
    }
    
    /**
     * Only logs and always returns 0, so no open step is needed before pvrPlayStart.
     */
    public int pvrPlayOpen()
    {   
        Log.d("HiDtvMediaPlayer", "pvrPlayOpen");
                
        return 0;
    }
    
    /**
     * Only logs and always returns 0; stopping playback goes through pvrPlayStop.
     */
    public int pvrPlayClose()
    {    
        Log.d("HiDtvMediaPlayer", "pvrPlayClose"); 
        
        return 0;
    }
    
    /**
     * Plays an unencrypted file: the path followed by encryption flag 0 and no type or key fields.
     */
    public int pvrPlayStart(String filePath)
    {
        Log.d("HiDtvMediaPlayer", "pvrPlayStart");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_PLAY_START);
        request.writeString(filePath);
        request.writeInt(0);
        
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();
        
        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Encrypted playback start. Returns -1 when pvrEncryption is null; otherwise writes the same
     * flag, type, length and key tail as the encrypted record start, after the path.
     */
    public int pvrPlayStart(String filePath,PVREncryption pvrEncryption)
    {
        Log.d("HiDtvMediaPlayer", "pvrPlayStart: Encryption");
        if (pvrEncryption == null)
        {
            return -1;
        }
        Parcel request = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_PLAY_START);
        Log.i("HiDtvMediaPlayer", "the filepath is:" + filePath);
        request.writeString(filePath);
        if (pvrEncryption.getPvrEncryptionType() == 8)
        {
            request.writeInt(0);
        }
        else
        {
            request.writeInt(1);
        }
        request.writeInt(pvrEncryption.getPvrEncryptionType());
        int length = pvrEncryption.getPvrKey().length();
        if (length > HI_SVR_PVR_MAX_CIPHER_KEY_LEN)
        {
            length = HI_SVR_PVR_MAX_CIPHER_KEY_LEN;
        }
        request.writeInt(length);
        for (int i = 0; i < length; i++)
        {
            // getPvrKey() is called again for every character, so it must return the same string
            // whose length was clamped above.
            char cKey = pvrEncryption.getPvrKey().charAt(i);
            request.writeInt((int) cKey);
        }
        Parcel reply = Parcel.obtain();
        invokeex(request, reply);
        int ret = reply.readInt();

        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Stop, pause and resume each send only their code through excuteCommand and return its result
     * unchanged.
     */
    public int pvrPlayStop()
    {
        Log.d("HiDtvMediaPlayer", "pvrPlayStop");
        return excuteCommand(CMD_PVR_PLAY_STOP);
    }
    
    public int pvrPlayPause()
    {
        Log.d("HiDtvMediaPlayer", "pvrPlayPause");
        return excuteCommand(CMD_PVR_PLAY_PAUSE);
    }
    
    public int pvrPlayResume()
    {
        Log.d("HiDtvMediaPlayer", "pvrPlayResume");
        return excuteCommand(CMD_PVR_PLAY_RESUME);
    }
    
    /**
     * A null mode returns -1 without a service call; otherwise the enum's getValue() is the only
     * argument.
     */
    public int pvrPlayTrickPlay(EnTrickMode enSpeed)
    {
        Log.d("HiDtvMediaPlayer", "pvrPlayTrickPlay");
        if(enSpeed == null)
        {
            return -1;
        }
        return excuteCommand(CMD_PVR_PLAY_TRICK, enSpeed.getValue());
    }

    /**
     * Queries CMD_PVR_PLAY_GET_INFO with selector 1. Returns INVALID_TRICK_MODE on a non-zero
     * status. pvrTimeShiftGetCurrentTrickMode also uses it for time-shift.
     */
    public EnTrickMode pvrPlayGetCurrentTrickMode()
    {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetCurrentTrickMode");

        Parcel request = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_PLAY_GET_INFO);
        request.writeInt(1);

        Parcel reply = Parcel.obtain();

        invokeex(request, reply);

        int ret = reply.readInt();

        EnTrickMode enTrickMode = EnTrickMode.INVALID_TRICK_MODE;

        if (ret == 0)
        {
            // The first field after the status is discarded; only the second is the trick-mode
            // index given to EnTrickMode.valueOf.
            reply.readInt();
            int index = reply.readInt();
            enTrickMode = EnTrickMode.valueOf(index);
        }

        request.recycle();
        reply.recycle();

        return enTrickMode;
    }
    
    /**
     * Writes a 0 before the position and sends msec widened to a long; the service status is
     * returned.
     */
    public int pvrPlaySeekTo(int msec)
    {
        Log.d("HiDtvMediaPlayer", "pvrPlaySeekTo");

        Parcel request = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_PLAY_SEEK);
        request.writeInt(0);
        request.writeLong(msec);

        Parcel reply = Parcel.obtain();

        invokeex(request, reply);

        int ret = reply.readInt();

        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Sends the multi-audio query and leaves all decoding, including the status, to the inherited
     * getAudioComponentFromReply.
     */
    public AudioComponent pvrPlayGetCurrentAudio()
    {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetCurrentAudio");

        Parcel request = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_PLAY_GET_MUTI_AUDIO_INFO);

        Parcel reply = Parcel.obtain();

        invokeex(request, reply);
        
        // The component is built before the parcels are recycled, since the reply cannot be read
        // afterwards.
        LocalAudioComponent localAudioInfo = getAudioComponentFromReply(reply);
        
        request.recycle();
        reply.recycle();
        
        return localAudioInfo;
    }

    /**
     * Returns null, not an empty list, when the query fails or reports no tracks. Reply: status,
     * count and one skipped int; then for each track the pid, stream type, AD type, three skipped
     * ints, track mode, one skipped int, the language code and one skipped string.
     */
    public List<AudioComponent> pvrPlayGetAudioComponents()
    {                  
        List<AudioComponent> audioList = null;

        Parcel request = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_PLAY_GET_MUTI_AUDIO_INFO);

        Parcel reply = Parcel.obtain();

        invokeex(request, reply);

        int ret = reply.readInt();
        if (ret == 0)
        {
            int cnt = reply.readInt();
            reply.readInt();            

            // A zero or negative count leaves audioList null.
            if (cnt > 0)
            {
                audioList = new ArrayList<AudioComponent>();

                for (int i = 0; i < cnt; i++)
                {      
                    LocalAudioComponent localAudioInfo = new LocalAudioComponent();
                    
                    int pid = reply.readInt();
                    localAudioInfo.setPID(pid);
                    
                    int audioType = reply.readInt();  
                    localAudioInfo.setType(EnStreamType.valueOf(audioType));
                    
                    int adType = reply.readInt();
                    localAudioInfo.setADType(EnAudioType.valueOf(adType));
                    
                    // The skipped reads keep the cursor aligned. Each entry must be consumed in
                    // full or the next pid is read from the wrong field.
                    reply.readInt();// not used.
                    reply.readInt();// not used.
                    reply.readInt();// not used.

                    int trackMode = reply.readInt();
                    // The service's track mode is mapped by the inherited baseConverToJavaTrack.
                    localAudioInfo.setAudioTrackMode(baseConverToJavaTrack(trackMode));
                    
                    reply.readInt();// not used.
                    String languageCode = reply.readString();  
                    localAudioInfo.setLanguageCode(languageCode);
                    
                    reply.readString(); // not used.
                    
                    audioList.add(localAudioInfo);
                    
                    Log.d("HiDtvMediaPlayer", "getAudioComponents:languageCode = " + languageCode + 
                                                 "pid = " + pid + 
                                                 "audioType = " + audioType);                              
                }
            }
        }

        request.recycle();
        reply.recycle();

        return audioList;
    }
    
    /**
     * Selects a track by pid. It rereads the service's track list, finds the position of the first
     * entry whose pid matches and sends that position, not the pid, with
     * CMD_PVR_PLAY_CHANGE_AUDIO_TRACK.
     */
    public int pvrPlaySelectAudio(AudioComponent audio) 
    {
        if(null == audio)
        {
            Log.e("HiDtvMediaPlayer", "the param of audio is null");
            
            return -1;
        }
      
        Log.d("HiDtvMediaPlayer", 
              "languageCode:"+ audio.getLanguageCode() +
              ",pid:" + audio.getPID() + 
              ",type:" + audio.getType());
              
        // bFlag records whether a match was found; index is its zero-based position in the
        // service's list.
        boolean bFlag = false;
        int audioCount = 0;
        int pid    = 0;
        int index = 0;
            
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_PLAY_GET_MUTI_AUDIO_INFO);
        invokeex(request, reply);
        
        int ret = reply.readInt();
        // On a non-zero status no scan happens, bFlag stays false and the method returns -1
        // without sending the change command.
        if (0 == ret)
        {
            audioCount = reply.readInt();//cnt
            reply.readInt();//not used
            
            for (int i = 0; i < audioCount; i++)
            {
                pid = reply.readInt();
                
                // Seven ints and two strings per entry match the per-track layout decoded in
                // pvrPlayGetAudioComponents.
                for (int j = 0; j < 7; j ++)
                {
                    reply.readInt();
                }
                reply.readString();
                reply.readString();
                    
                // Example: pids 101, 102, 103 with a requested pid of 102 stop the loop at i = 1,
                // so index 1 is sent. With duplicate pids the earliest wins.
                if (pid == audio.getPID()) 
                {
                    bFlag = true;
                    index = i;
                    break;
                }
            }
        }
        // The query parcels are recycled before the second round trip, which uses its own pair.
        request.recycle();
        reply.recycle();

        if (!bFlag)
        {
            Log.e("HiDtvMediaPlayer", "not find this audio track");
            return -1;
        }

        Parcel requestP = Parcel.obtain();

        requestP.writeInterfaceToken("hisi.dtv.IDTVService");
        requestP.writeInt(CMD_PVR_PLAY_CHANGE_AUDIO_TRACK);
        requestP.writeInt(index);

        Parcel replyP = Parcel.obtain();

        invokeex(requestP, replyP);

        int retP = replyP.readInt();

        requestP.recycle();
        replyP.recycle();

        return retP;
    }
    
    /**
     * A null rect returns -1 before any call. The service gets left, top, width and height rather
     * than the right and bottom edges, so Rect(100, 50, 740, 410) is sent as 100, 50, 640, 360.
     */
    public int pvrPlaySetWindowRect(Rect rect)
    {
        if (rect == null)
        {
            Log.e("HiDtvMediaPlayer", "the param of rect is null");
            return -1;
        }

        Log.d("HiDtvMediaPlayer", "setWindowRect(" + rect.left + "," + rect.top + "," + rect.right
                        + "," + rect.bottom + ")");

        Parcel request = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_PLAY_SET_WINDOW_SIZE);

        request.writeInt(rect.left);
        request.writeInt(rect.top);
        request.writeInt(rect.width());
        request.writeInt(rect.height());

        Parcel reply = Parcel.obtain();

        invokeex(request, reply);

        int ret = reply.readInt();

        request.recycle();
        reply.recycle();
        return ret;
    }
    
    /**
     * Makes no call and always returns null, so callers cannot read back the rectangle they set.
     */
    public Rect pvrPlayGetWindowRect()
    {  
        Log.e("HiDtvMediaPlayer", "pvrPlayGetWindowRect not support");

        return null;
    }

    /**
     * Selector 0: skips three ints to reach the long data size, and returns -1 on a non-zero
     * status. pvrPlayGetDuration and pvrPlayIsRadio read the same selector-0 layout.
     */
    public long pvrPlayGetSize()
    {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetSize");

        Parcel request = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_PLAY_GET_INFO);
        request.writeInt(0);

        Parcel reply = Parcel.obtain();

        invokeex(request, reply);

        int ret = reply.readInt();

        long fileSize = -1;

        if (ret == 0)
        {
            reply.readInt();
            reply.readInt();
            reply.readInt();
            long pvrDataSize = reply.readLong();

            fileSize = pvrDataSize;
        }

        request.recycle();
        reply.recycle();
        
        return fileSize;
    }
    
    /**
     * Selector 0 again; the third int is the total time. Returns 0 on failure, which looks the
     * same as a zero duration.
     */
    public int pvrPlayGetDuration()
    {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetDuration");
        
        Parcel request = Parcel.obtain();
        
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_PLAY_GET_INFO);
        request.writeInt(0);
        
        Parcel reply = Parcel.obtain();
        
        invokeex(request, reply);
        
        int ret = reply.readInt();
        
        int totalTime = 0;
        
        if (ret == 0)
        {
            reply.readInt();
            reply.readInt();
            totalTime = reply.readInt();
        }
        
        request.recycle();
        reply.recycle();
        
        return totalTime;
    }
    
    /**
     * Selector 3: one skipped int, then width and height. A Resolution object is always returned;
     * on failure its fields are left as constructed.
     */
    public Resolution pvrPlayGetVideoResolution()
    {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetVideoResolution");
        
        Parcel request = Parcel.obtain();
            
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_PLAY_GET_INFO);
        request.writeInt(3);
        
        Parcel reply = Parcel.obtain();
        
        invokeex(request, reply);
        
        int ret = reply.readInt();
        
        Resolution resolution = new Resolution();
        
        if (ret == 0)
        {
            reply.readInt();
            resolution.width = reply.readInt();
            resolution.height = reply.readInt();
        }
        
        request.recycle();        
        reply.recycle();        
        
        return resolution;
    }
    
    /**
     * Selector 4: the first int after the status is the channel id. Returns 0 on failure.
     */
    public int pvrPlayGetCurChnId()
    {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetCurChnId");
                
        Parcel request = Parcel.obtain();
            
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_PLAY_GET_INFO);
        request.writeInt(4);
        
        Parcel reply = Parcel.obtain();
        
        invokeex(request, reply);
        
        int ret = reply.readInt();
        
        int chnId = 0;
        
        if (ret == 0)
        {
            chnId = reply.readInt();
        }
        
        request.recycle();        
        reply.recycle(); 
        
        return chnId;
    }

    /**
     * The Java enum is converted by the inherited converToStackTrack before excuteCommand sends
     * it.
     */
    public int pvrPlaySetTrackMode(EnAudioTrackMode enTrackMode)
    {
        Log.d("HiDtvMediaPlayer", "pvrplay setTrackMode(" + enTrackMode + ")");

        int svrTrackMode = converToStackTrack(enTrackMode);

        return excuteCommand(CMD_PVR_PLAY_SET_AUDIO_TRACK_MODE, svrTrackMode);
    }

    /**
     * Decodes the service index with a local switch: 0, 2 and 3 give STEREO, 1 DOUBLE_MONO, 4
     * DOUBLE_LEFT and 5 DOUBLE_RIGHT. Any other index, or a non-zero status, leaves
     * AUDIO_TRACK_BUTT.
     */
    public EnAudioTrackMode pvrPlayGetTrackMode()
    {
        Log.d("HiDtvMediaPlayer", "getTrackMode()");
        
        EnAudioTrackMode enTrackMode = EnAudioTrackMode.AUDIO_TRACK_BUTT;
        
        Parcel request = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_PLAY_GET_AUDIO_TRACK_MODE);

        Parcel reply = Parcel.obtain();

        invokeex(request, reply);
        
        int ret = reply.readInt();
        
        if (ret == 0)
        {
            int index = reply.readInt();
            
            switch(index)
            {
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
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_STEREO;
                break;
            case 4:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_LEFT;
                break;
            case 5:
                enTrackMode = EnAudioTrackMode.AUDIO_TRACK_DOUBLE_RIGHT;
                break;
            }            
        }
        
        request.recycle();        
        reply.recycle();
        
        Log.d("HiDtvMediaPlayer", "getTrackMode(),enTrackMode = " + enTrackMode);
        
        return enTrackMode;
        
    }
    
    /**
     * Reads the selector-0 layout up to the service type, the int after the long data size.
     * Returns true for RADIO, FM_RADIO or ADVANCED_CODEC_RADIO.
     */
    public boolean pvrPlayIsRadio()
    {
        Log.d("HiDtvMediaPlayer", "pvrPlayIsRadio");          
        
        Log.d("HiDtvMediaPlayer", "pvrPlayGetVideoResolution");
        
        Parcel request = Parcel.obtain();
            
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_PLAY_GET_INFO);
        request.writeInt(0);
        
        Parcel reply = Parcel.obtain();
        
        invokeex(request, reply);
        
        int ret = reply.readInt();
        
        // On a failed query the type stays 0 and is still passed to EnServiceType.valueOf for the
        // comparison.
        int serviceType = 0;
        
        if (ret == 0)
        {
            reply.readInt();
            reply.readInt();
            reply.readInt();
            reply.readLong();
            serviceType = reply.readInt();
        }
               
        boolean bRadio = false;
        
        EnServiceType tmpServiceType = EnServiceType.valueOf(serviceType);
        
        if (tmpServiceType == EnServiceType.RADIO 
            || tmpServiceType == EnServiceType.FM_RADIO
            || tmpServiceType == EnServiceType.ADVANCED_CODEC_RADIO)
        {
            bRadio = true;
        }
        
        request.recycle();        
        reply.recycle();        
        
        return bRadio;        
    }

    /**
     * Returns excuteCommandGetII's value for the play-time command directly, without the division
     * by 1000 applied to record times.
     */
    public int pvrPlayGetCurrentPosition()
    {
        Log.d("HiDtvMediaPlayer", "pvrPlayGetCurrentPosition");

        return excuteCommandGetII(CMD_PVR_PLAY_GET_PLAY_TIME);
    } 
    
    /**
     * Delegates to the common executor; surface, width and height pass through unchanged.
     */
    public int pvrPlaySetSurface(Surface surface, int width, int height)
    {
        return mCommonCommandExecutor.commSetSurface(surface, width, height);
    }
    
    /**
     * Reads the time-shift status with selector 0, and playerID is not used. Statuses 1 to 4 send
     * CMD_PVR_TIMESHIFT_PAUSE with 0; status 5 sends CMD_PVR_TIMESHIFT_START. Any other status
     * sends nothing and returns the query's 0, and a failed query returns its own status.
     */
    public int pvrTimeShiftPause(int playerID)
    {
        Log.d("HiDtvMediaPlayer", "pvrTimeShiftPause");
        
        Parcel requestP = Parcel.obtain();
        Parcel replyP = Parcel.obtain();

        requestP.writeInterfaceToken("hisi.dtv.IDTVService");
        requestP.writeInt(CMD_PVR_TIMESHIFT_GET_INFO);
        requestP.writeInt(0);

        invokeex(requestP, replyP);

        int ret = replyP.readInt();

        if (ret == 0)
        {
            // The first int after the status is the play status that chooses the branch.
            int enPlayStatus = replyP.readInt();

            Log.d("HiDtvMediaPlayer", "GetPlayStatus(), status = " + enPlayStatus);

            if ((enPlayStatus == 1) || (enPlayStatus == 2) || (enPlayStatus == 3)
                            || (enPlayStatus == 4))
            {
                ret = excuteCommand(CMD_PVR_TIMESHIFT_PAUSE, 0);
            }
            else if (enPlayStatus == 5)
            {
                // The fixed 900, 0, 0 go to the three-argument excuteCommand; no encryption data
                // is sent on this path.
                ret = excuteCommand(CMD_PVR_TIMESHIFT_START, 900, 0, 0);
            }
        }

        requestP.recycle();
        replyP.recycle();

        return ret;
    }
    
    /**
     * Encrypted time-shift start. Returns -1 for a null pvrEncryption. Writes time and file size,
     * then the same flag, type, length and key tail as the encrypted record start.
     */
    public int pvrTimeShiftStart(int playerID, int time, int fiesize,
                    PVREncryption pvrEncryption)
    {
        Log.d("HiDtvMediaPlayer", "pvrTimeShiftStart Encryption time = " + time + " filesize = "
                        + fiesize);

        if (pvrEncryption == null)
        {
            return -1;
        }

        Parcel request = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_TIMESHIFT_START);
        request.writeInt(time);
        request.writeInt(fiesize);
        // encryption state: 0 unencrypted (type 8), 1 encrypted
        if (pvrEncryption.getPvrEncryptionType() == 8)
        {
            request.writeInt(0);
        }
        else
        {
            request.writeInt(1);
        }

        request.writeInt(pvrEncryption.getPvrEncryptionType());
        int length = pvrEncryption.getPvrKey().length();
        if (length > HI_SVR_PVR_MAX_CIPHER_KEY_LEN)
        {
            length = HI_SVR_PVR_MAX_CIPHER_KEY_LEN;
        }
        request.writeInt(length);
        for (int i = 0; i < length; i++)
        {
            char cKey = pvrEncryption.getPvrKey().charAt(i);
            request.writeInt((int) cKey);
        }

        Parcel reply = Parcel.obtain();

        invokeex(request, reply);

        int ret = reply.readInt();

        request.recycle();
        reply.recycle();
        return ret;

    }

    /**
     * Sends the stop code with argument 1; playerID is not sent.
     */
    public int pvrTimeShiftStop(int playerID)
    {
        Log.d("HiDtvMediaPlayer", "stopTimeShift");

        return excuteCommand(CMD_PVR_TIMESHIFT_STOP, 1);
    }
    
    /**
     * Sends CMD_PVR_TIMESHIFT_PLAY followed only by the encryption tail, and returns -1 for a null
     * pvrEncryption. pvrTimeShiftPlay calls it when the time-shift status is 0.
     */
    public int pvrEncryptionTimeShiftPlay(PVREncryption pvrEncryption)
    {
        Log.d("HiDtvMediaPlayer", "pvrEncryptionTimeShiftPlay");

        if (pvrEncryption == null)
        {
            return -1;
        }
        
        Parcel request = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_TIMESHIFT_PLAY);
        // encryption state: 0 unencrypted (type 8), 1 encrypted
        if (pvrEncryption.getPvrEncryptionType() == 8)
        {
            request.writeInt(0);
        }
        else
        {
            request.writeInt(1);
        }

        request.writeInt(pvrEncryption.getPvrEncryptionType());
        int length = pvrEncryption.getPvrKey().length();
        if (length > HI_SVR_PVR_MAX_CIPHER_KEY_LEN)
        {
            length = HI_SVR_PVR_MAX_CIPHER_KEY_LEN;
        }
        request.writeInt(length);
        for (int i = 0; i < length; i++)
        {
            char cKey = pvrEncryption.getPvrKey().charAt(i);
            request.writeInt((int) cKey);
        }
        Parcel reply = Parcel.obtain();

        invokeex(request, reply);

        int ret = reply.readInt();

        request.recycle();
        reply.recycle();
        return ret;
    }

    /**
     * Queries the time-shift status first. Status 0 starts play through
     * pvrEncryptionTimeShiftPlay; any other status sends CMD_PVR_TIMESHIFT_RESUME with 0.
     * pvrEncryption is only examined on the status-0 path, where null gives -1. A failed query
     * returns its status and sends nothing else.
     */
    public int pvrTimeShiftPlay(int playerID, PVREncryption pvrEncryption)
    {
        Log.d("HiDtvMediaPlayer", "pvrTimeShiftPlay");

        Parcel requestP = Parcel.obtain();
        Parcel replyP = Parcel.obtain();

        requestP.writeInterfaceToken("hisi.dtv.IDTVService");
        requestP.writeInt(CMD_PVR_TIMESHIFT_GET_INFO);
        requestP.writeInt(0);

        invokeex(requestP, replyP);

        int ret = replyP.readInt();

        if (ret == 0)
        {
            int enPlayStatus = replyP.readInt();

            Log.d("HiDtvMediaPlayer", "GetPlayStatus(), status = " + enPlayStatus);

            if (enPlayStatus == 0)
            {
                ret = pvrEncryptionTimeShiftPlay(pvrEncryption);
            }
            else
            {
                ret = excuteCommand(CMD_PVR_TIMESHIFT_RESUME, 0);
            }
        }

        requestP.recycle();
        replyP.recycle();

        return ret;
    }
    
    /**
     * Reuses the playback info query; playerID is not used.
     */
    public EnTrickMode pvrTimeShiftGetCurrentTrickMode(int playerID)
    {
        Log.d("HiDtvMediaPlayer", "pvrTimeShiftGetCurrentTrickMode");

        return pvrPlayGetCurrentTrickMode();
    }

    /**
     * A null mode returns -1 before the log line, which calls mode.getValue().
     */
    public int pvrTimeShiftTrickPlay(int playerID, EnTrickMode mode)
    {
        if(mode == null)
        {
            return -1;
        }

        Log.d("HiDtvMediaPlayer", "startTrickPlay(" + mode + ") value = " + mode.getValue());
        return excuteCommand(CMD_PVR_TIMESHIFT_TRICK, mode.getValue());
    }
    
    /**
     * seekTime is narrowed to int before sending, so values outside the int range wrap.
     */
    public int pvrTimeShiftSeekPlay(int playerID, long seekTime)
    {
        Log.d("HiDtvMediaPlayer", "seekPlay(" + seekTime + ")");

        return excuteCommand(CMD_PVR_TIMESHIFT_SEEK, (int)seekTime);
    }

    /**
     * Unlike most time-shift calls, this one writes playerID into the request. The reply value is
     * rebased as seconds and multiplied by 1000 for the Date. Returns null on failure.
     */
    public Date pvrTimeShiftGetBeginTime(int playerID)
    {
        Log.d("HiDtvMediaPlayer", "getTimeShitBeginTime()");

        Parcel request = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_TIMESHIFT_GET_START_TIME);
        request.writeInt(playerID);

        Parcel reply = Parcel.obtain();

        invokeex(request, reply);

        int ret = reply.readInt();

        Date retDate = null;

        if (ret == 0)
        {
            // Read as an int and widened to long, so the later multiplication by 1000 is done in
            // long arithmetic.
            long timeShiftBeginTime = reply.readInt();

            Calendar ca = Calendar.getInstance();

            // Calendar offsets are in milliseconds, which is why they are divided by 1000 before
            // being mixed with the DTV values in seconds.
            int dst = ca.get(Calendar.DST_OFFSET);
            int zone = ca.get(Calendar.ZONE_OFFSET);
            
            int dtvZoneMinute = mTimeCommandExecutor.timeGetDtvTimeZone();
            int dtvDaylightSavingTime = mTimeCommandExecutor.timeGetDtvDaylight();
                        
            // Example: a device zone of +1 h without DST gives (3600000 + 0) / 1000 = 3600. A DTV
            // zone of 120 minutes with daylight 0 gives 7200. A reply of 1000000 then becomes
            // 1000000 - 3600 + 7200 = 1003600 seconds.
            int dtvZone = dtvZoneMinute * 60;
            int dtvDls = dtvDaylightSavingTime * 3600;

            // convert from local time to DTV time, in seconds
            timeShiftBeginTime = timeShiftBeginTime - ((zone + dst) / 1000)
                            + (dtvZone + dtvDls);

            retDate =  new Date(timeShiftBeginTime * 1000);
        }
        request.recycle();
        reply.recycle();

        return retDate;
    }
    
    /**
     * Applies the same zone rebasing as pvrTimeShiftGetBeginTime to the play-time reply, sending
     * playerID. Returns null on failure.
     */
    public Date pvrTimeShiftGetPlayedTime(int playerID)
    {
        Log.d("HiDtvMediaPlayer", "getTimeShitBeginTime()");

        Parcel request = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_TIMESHIFT_GET_PLAY_TIME);
        request.writeInt(playerID);

        Parcel reply = Parcel.obtain();

        invokeex(request, reply);

        int ret = reply.readInt();

        Date retDate = null;

        if (ret == 0)
        {
            long timeShiftPlayTime = reply.readInt();

            Calendar ca = Calendar.getInstance();

            int dst = ca.get(Calendar.DST_OFFSET);
            int zone = ca.get(Calendar.ZONE_OFFSET);
            
            int dtvZoneMinute = mTimeCommandExecutor.timeGetDtvTimeZone();
            int dtvDaylightSavingTime = mTimeCommandExecutor.timeGetDtvDaylight();
                        
            int dtvZone = dtvZoneMinute * 60;
            int dtvDls = dtvDaylightSavingTime * 3600;

            // convert from local time to DTV time, in seconds
            timeShiftPlayTime = timeShiftPlayTime - ((zone + dst) / 1000)
                            + (dtvZone + dtvDls);

            retDate = new Date(timeShiftPlayTime * 1000);
        }
        request.recycle();
        reply.recycle();

        return retDate;
    }

    /**
     * Same start-time request as pvrTimeShiftGetBeginTime, but returns the raw value divided by
     * 1000 with truncation and no zone adjustment, so 125999 gives 125. Returns 0 on failure.
     */
    public int pvrTimeShiftGetBeginSecond(int playerID)
    {
        Log.d("HiDtvMediaPlayer", "pvrTimeShiftGetBeginSecond()");

        Parcel request = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_TIMESHIFT_GET_START_TIME);
        request.writeInt(playerID);

        Parcel reply = Parcel.obtain();

        invokeex(request, reply);

        int ret = reply.readInt();

        int timeShiftBeginTime = 0;
        if (ret == 0)
        {
            timeShiftBeginTime = reply.readInt() / 1000;
        }

        request.recycle();
        reply.recycle();

        return timeShiftBeginTime;
    }
    
    /**
     * Play-time counterpart of pvrTimeShiftGetBeginSecond: the raw value divided by 1000, or 0
     * when the status is non-zero.
     */
    public int pvrTimeShiftGetPlaySecond(int playerID)
    {
        Log.d("HiDtvMediaPlayer", "getTimeShitBeginTime()");

        Parcel request = Parcel.obtain();

        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_TIMESHIFT_GET_PLAY_TIME);
        request.writeInt(playerID);

        Parcel reply = Parcel.obtain();

        invokeex(request, reply);

        int ret = reply.readInt();

        int timeShiftPlayTime = 0;
        if (ret == 0)
        {
            timeShiftPlayTime = reply.readInt() / 1000;
        }

        request.recycle();
        reply.recycle();

        return timeShiftPlayTime;
    }

    /**
     * Divides the helper's value by 1000 with truncation, as pvrRecordGetAlreadyRecTime does.
     */
    public int pvrTimeShiftGetRecordTime(int playerID)
    {
        Log.d("HiDtvMediaPlayer", "getTimeShiftRecordTime()");

        return (excuteCommandGetII(CMD_PVR_TIMESHIFT_GET_REC_TIME) / 1000);
    }
    
    /**
     * Sends the name as given and returns the service status for the remove command.
     */
    public int pvrDeleteFile(String fileName)
    {
        Parcel request = Parcel.obtain();
        
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_FILE_REMOVE);
        request.writeString(fileName);
        Parcel reply = Parcel.obtain();
        
        invokeex(request, reply);
        
        int ret = reply.readInt();       
             
        request.recycle();
        reply.recycle();
        
        return ret;
    }
    
    /**
     * The old name is written before the new one, the order in which the request carries them.
     */
    public int pvrRenameFile(String oldFileName, String newFileName)
    {
        Parcel request = Parcel.obtain();
        
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_FILE_RENAME);
        request.writeString(oldFileName);
        request.writeString(newFileName);
        
        Parcel reply = Parcel.obtain();
        
        invokeex(request, reply);
        
        int ret = reply.readInt();
        
        request.recycle();
        reply.recycle();
        
        return ret;
    }

    /**
     * The status int is the only reply field read.
     */
    public int pvrSetUserdata(String filename, String userData)
    {
        Log.e("HiDtvMediaPlayer", "pvrSetUserdata "+ filename + " Data: "+ userData);
        
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_FILE_SET_USER_DATA);
        request.writeString(filename);
        request.writeString(userData);

        Parcel reply = Parcel.obtain();  
        invokeex(request, reply);        
        int ret = reply.readInt();

        request.recycle();
        reply.recycle();

        return ret;
    }
    /**
     * Returns the stored string, or null when the status is non-zero.
     */
    public String pvrGetUserdata(String filename)
    {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(CMD_PVR_FILE_GET_USER_DATA);
        request.writeString(filename);
        Parcel reply = Parcel.obtain();  
        invokeex(request, reply);        
        int ret = reply.readInt();

        String userData = null;
        if (ret == 0)
        {
            userData = reply.readString();
        }
        
        request.recycle();
        reply.recycle();
        
        return userData;
    }
}
