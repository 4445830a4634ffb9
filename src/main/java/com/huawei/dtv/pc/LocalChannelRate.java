/*
 * Holds one channel's rating in nine public enum fields, all set by one constructor call. The
 * fields are public and not final, so any caller can change one after construction.
 */
package com.huawei.dtv.pc;

import com.selnelor.dtv.pc.ChannelRate;
import com.selnelor.dtv.pc.ParentalControlManager.EnCaenType;
import com.selnelor.dtv.pc.ParentalControlManager.EnCafrType;
import com.selnelor.dtv.pc.ParentalControlManager.EnMpaaType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvAllType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvDType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvFvType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvLType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvSType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvVType;

/**
 * The parental rating of a channel: the US TV level with its sub-ratings, MPAA and the Canadian
 * English and French ratings.
 */
public class LocalChannelRate extends ChannelRate {
    public EnUstvAllType mEnUstvAll;
    public EnUstvFvType mEnUstvFv;
    public EnUstvVType mEnUstvV;
    public EnUstvSType mEnUstvS;
    public EnUstvLType mEnUstvL;
    public EnUstvDType mEnUstvD;
    public EnMpaaType mEnMpaa;
    public EnCaenType mEnCaen;
    public EnCafrType mEnCafr;

    /**
     * Arguments go in a fixed order: the overall US TV level, then its FV, V, S, L and D
     * sub-ratings, then MPAA, Canadian English and Canadian French. Two enums of the same type
     * could be swapped without a compile error, so callers must keep this order. A null argument
     * is stored as null.
     */
    public LocalChannelRate(EnUstvAllType all, EnUstvFvType fv, EnUstvVType v, EnUstvSType s, EnUstvLType l,
            EnUstvDType d, EnMpaaType mpaa, EnCaenType caen, EnCafrType cafr) {
        mEnUstvAll = all;
        mEnUstvFv = fv;
        mEnUstvV = v;
        mEnUstvS = s;
        mEnUstvL = l;
        mEnUstvD = d;
        mEnMpaa = mpaa;
        mEnCaen = caen;
        mEnCafr = cafr;
    }
}
