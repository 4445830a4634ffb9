/*
 * Part of the device stand-ins: one request as a middleware stand-in received it, kept as a copy
 * of the request Parcel with its command read off.
 */
package com.selnelor.stubs;

import android.os.Parcel;

import java.util.List;

public class RecordedRequest {
    public final int cmd;
    private final Parcel mData;
    private final int mArgsStart;

    RecordedRequest(Parcel request, String interfaceToken) {
        mData = Parcel.obtain();
        mData.appendFrom(request, 0, request.dataSize());
        mData.setDataPosition(0);
        if (interfaceToken != null) {
            mData.enforceInterface(interfaceToken);
        }
        cmd = mData.readInt();
        mArgsStart = mData.dataPosition();
    }

    /** The arguments, positioned at the first one, to be read in the order they were written. */
    public Parcel data() {
        mData.setDataPosition(mArgsStart);
        return mData;
    }

    /** The arguments read as ints. */
    public int[] args() {
        Parcel data = data();
        int[] args = new int[data.dataAvail() / 4];
        for (int i = 0; i < args.length; i++) {
            args[i] = data.readInt();
        }
        return args;
    }

    /** The first argument read as a string. */
    public String str() {
        return data().readString();
    }

    /** The last of the requests with this command, or null. */
    public static RecordedRequest last(List<RecordedRequest> requests, int cmd) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).cmd == cmd) {
                return requests.get(i);
            }
        }
        return null;
    }
}
