/*
 * Stand-in for the binder driver between two processes: it hides the local interface of the binder
 * it wraps, so callers get a Proxy and every call is parcelled through transact and onTransact. When
 * the process behind it dies, the death recipients linked to it are told.
 */
package com.selnelor.stubs;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class RemoteBinder extends Binder {
    private final IBinder mTarget;
    private final List<DeathRecipient> mRecipients = new ArrayList<>();

    public RemoteBinder(IBinder target) {
        mTarget = target;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return mTarget.transact(code, data, reply, flags);
    }

    @Override
    public void linkToDeath(DeathRecipient recipient, int flags) {
        mRecipients.add(recipient);
    }

    @Override
    public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
        return mRecipients.remove(recipient);
    }

    /** The process behind this binder dies. */
    public void die() {
        for (DeathRecipient recipient : new ArrayList<>(mRecipients)) {
            recipient.binderDied();
        }
        mRecipients.clear();
    }
}
