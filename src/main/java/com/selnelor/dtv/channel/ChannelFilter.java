/*
 * Which channels a channel list holds: TV/radio group, tags, favourites, first letters, the SI
 * element (network or multiplex), scrambling and CI type. A new filter filters nothing; its SI
 * element has the network type NONE, which stands for the last DTV network type.
 */
package com.selnelor.dtv.channel;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.si.SIElement;

import java.util.List;

public class ChannelFilter {
    private List<EnTagType> mTagTypes;
    private List<EnFavTag> mFavTypes;
    private String mFirstLetters;
    private EnTVRadioFilter mGroupType = EnTVRadioFilter.ALL;
    private SIElement mSIElement = () -> EnNetworkType.NONE;
    private EnScrambleFilter mCASType = EnScrambleFilter.ALL;
    private boolean mServiceNameFilter;
    private EnCiTypeFilter mCiType = EnCiTypeFilter.ALL;
    private int mCiOpRowId;

    public List<EnTagType> getTagType() {
        return mTagTypes;
    }

    public void setTagType(List<EnTagType> tagTypes) {
        mTagTypes = tagTypes;
    }

    public List<EnFavTag> getFavType() {
        return mFavTypes;
    }

    public void setFavType(List<EnFavTag> favTypes) {
        mFavTypes = favTypes;
    }

    public String getFirstLetters() {
        return mFirstLetters;
    }

    public void setFirstLetters(String firstLetters) {
        mFirstLetters = firstLetters;
    }

    public EnTVRadioFilter getGroupType() {
        return mGroupType;
    }

    public void setGroupType(EnTVRadioFilter groupType) {
        mGroupType = groupType;
    }

    public SIElement getSIElement() {
        return mSIElement;
    }

    public void setSIElement(SIElement siElement) {
        mSIElement = siElement;
    }

    public EnScrambleFilter getCASType() {
        return mCASType;
    }

    public void setCASType(EnScrambleFilter casType) {
        mCASType = casType;
    }

    public boolean getServiceNameFilter() {
        return mServiceNameFilter;
    }

    public EnCiTypeFilter getCiType() {
        return mCiType;
    }

    public void setCiType(EnCiTypeFilter ciType) {
        mCiType = ciType;
    }

    public int getCiOpRowId() {
        return mCiOpRowId;
    }

    public void setCiOpRowId(int ciOpRowId) {
        mCiOpRowId = ciOpRowId;
    }
}
