package com.huawei.dtv.channel;

/**
 * A table of the DTV service's database, sent by ordinal to save, restore or clear it.
 */
public enum EnTableType {
    ALL,
    TP,
    PROGRAME,
    SATELLITE
}
