package com.huawei.dtv.channel;

import com.selnelor.dtv.network.EnNetworkType;

/**
 * A channel record of the DTV service's database, filled and written back by PMCommandExecutor in
 * the service's field order. editTag packs the edit flags: bit 0 lock, bit 1 skip, bit 2 delete,
 * bit 3 move allowed.
 */
public class ChannelNode {
    /** At most this many audio, subtitle and teletext streams are kept per channel. */
    public static final int MAX_STREAM_NUM = 32;

    public EnNetworkType enNetworkType = EnNetworkType.NONE;
    public int channelID;
    public String orignalServiceName;
    public int TSID;
    public int bCAMode;
    public int LCN;
    public int editTag;
    public int tempFlag;
    public int puChannelStatus;
    public int favorTag;
    public int sortTag;
    public int origNetworkID;
    public int serviceID;
    public int serviceType;
    public int hasScheduleEPG;
    public int hasPFEPG;
    public int AudPid;
    public int VidPid;
    public int PmtPid;
    public int PcrPID;
    public int VidType;
    public int AudType;
    public int runningStatus;

    public int deliveryID;
    public int TPID;
    public VolTrack volTrack = new VolTrack();
    public StreamInfo esidVideoStream = new StreamInfo();
    public int AudioNum;
    public StreamInfo[] esidAudioStream = newStreams();
    public int SubtNum;
    public StreamInfo[] esidSubtitleInfo = newStreams();
    public int TTX_SubtNum;
    public StreamInfo[] esidTeletext = newStreams();

    /** Volume and audio channel kept for the channel. */
    public static class VolTrack {
        public int volume;
        public int audioChannel;
        public int audioIndex;
    }

    /** An elementary stream: video, audio, subtitle or teletext. */
    public static class StreamInfo {
        public int Type;
        public int Pid;
        public int componentTag;
        public int AudioType;
        public int trackMode;
        public String szLangCode;
    }

    private static StreamInfo[] newStreams() {
        StreamInfo[] streams = new StreamInfo[MAX_STREAM_NUM];
        for (int i = 0; i < streams.length; i++) {
            streams[i] = new StreamInfo();
        }
        return streams;
    }

    public void setNetworkType(int networkType) {
        enNetworkType = EnNetworkType.valueOf(networkType);
    }
}
