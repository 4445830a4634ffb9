/*
 * Transport stream information of a channel, as the DTV service reports it: the number of delivery
 * descriptors, five centre frequencies, and the cable, terrestrial or satellite descriptors.
 */
package com.selnelor.dtv.channel;

public class ChannelTsInfo {
    /** The service reports five centre frequencies and at most this many descriptors. */
    public static final int MAX_TS_INFO_NUM = 5;

    public int tsInfoNum;
    public int[] centerFreqList = new int[MAX_TS_INFO_NUM];
    public CabDeliveryDescriptor[] cabDeliveryDescriptor = new CabDeliveryDescriptor[MAX_TS_INFO_NUM];
    public TerDeliveryDescriptor[] terDeliveryDescriptor = new TerDeliveryDescriptor[MAX_TS_INFO_NUM];
    public SatDeliveryDescriptor[] satDeliveryDescriptor = new SatDeliveryDescriptor[MAX_TS_INFO_NUM];

    /** Cable delivery system descriptor. */
    public static class CabDeliveryDescriptor {
        public int freq;
        public int modulation;
        public int symbolRate;
        public int fecOuter;
        public int fecInner;
        public int descriptorTag;
        public int descriptorLength;
        public int reservedFutureUse;
    }

    /** Terrestrial delivery system descriptor. */
    public static class TerDeliveryDescriptor {
        public int centreFreq;
        public int bandWidth;
        public int constellation;
        public int hierarchyInfor;
        public int codeRateHPStream;
        public int codeRateLPStream;
        public int guardInterval;
        public int transMode;
        public int otherFreqFlag;
        public int descriptorTag;
        public int descriptorLength;
        public int priority;
        public int timeSlicingIndicator;
        public int mpeFecIndicator;
        public int reservedFutureUse1;
        public int reservedFutureUse2;
    }

    /** Satellite delivery system descriptor. */
    public static class SatDeliveryDescriptor {
        public int freq;
        public int modulation;
        public int symbolRate;
        public int westEastFlag;
        public int fecInner;
        public int polarization;
        public int orbitalPosition;
        public int descriptorTag;
        public int descriptorLength;
    }
}
