package com.huawei.dtv.channel;

import com.selnelor.dtv.channel.EnTVRadioFilter;

/**
 * The channel filter as the DTV service takes it. An int of 0 and a null string leave that part
 * unfiltered.
 */
public class LocalFilter {
    public int baseGroupType;
    public EnTVRadioFilter enTVRadioFilter = EnTVRadioFilter.ALL;
    public int editTagFilter;
    public int CAFilter;
    public int favFilter;
    public String firstChar;
    public String firstNumber;
    public String otherFirstChar;
    public String serviceName;
    public int signalType;
    public int deliverySystemRowID;
    public int TunerID;
    public int mtpRowID;
    public int networkID;
    public boolean bServiceNameFilter;
    public int ciType;
    public int ciOpRowId;
}
