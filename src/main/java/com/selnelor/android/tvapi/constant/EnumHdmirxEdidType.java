/*
 * Integer codes for HDMI receiver EDID types; 2.1 takes 3, after AUTO, so values are not in
 * version order.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumHdmirxEdidType {
    public static final int HDMIRX_EDID_TYPE_2_0 = 0;
    public static final int HDMIRX_EDID_TYPE_1_4 = 1;
    public static final int HDMIRX_EDID_TYPE_AUTO = 2;
    public static final int HDMIRX_EDID_TYPE_2_1 = 3;
}
