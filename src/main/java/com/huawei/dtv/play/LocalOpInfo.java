package com.huawei.dtv.play;

import com.selnelor.dtv.play.OpInfo;

/**
 * A CI+ operator profile: its network type, its row id in the service and its name.
 */
public class LocalOpInfo extends OpInfo {
    private int mNetType;
    private int mRowId;
    private String mProfileName;

    public void setNetType(int netType) {
        mNetType = netType;
    }

    @Override
    public int getNetType() {
        return mNetType;
    }

    public void setRowId(int rowId) {
        mRowId = rowId;
    }

    @Override
    public int getRowId() {
        return mRowId;
    }

    public void setProfileName(String profileName) {
        mProfileName = profileName;
    }

    @Override
    public String getProfileName() {
        return mProfileName;
    }
}
