/*
 * Encryption of a PVR recording: the encryption type (8 means not encrypted) and the key.
 */
package com.selnelor.dtv.record;

public class PVREncryption {
    private final int mPvrEncryptionType;
    private final String mPvrKey;

    public PVREncryption(int pvrEncryptionType, String pvrKey) {
        mPvrEncryptionType = pvrEncryptionType;
        mPvrKey = pvrKey;
    }

    public int getPvrEncryptionType() {
        return mPvrEncryptionType;
    }

    public String getPvrKey() {
        return mPvrKey;
    }
}
