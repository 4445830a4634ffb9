/*
 * Stand-in for the binder driver between two processes: it hides the local interface of the binder
 * it wraps, so callers get a Proxy and every call is parcelled through transact and onTransact.
 */
package com.selnelor.stubs;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBinder extends Binder {
    private final IBinder mTarget;

    public RemoteBinder(IBinder target) {
        mTarget = target;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return mTarget.transact(code, data, reply, flags);
    }
}
