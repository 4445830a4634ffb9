/*
 * Delivers signal-status events from the TV service to a client over Binder. The client subclasses
 * Stub and implements onSignalStatus. ITvListener's Stub turns the client's binder into an
 * ITvEventClient with asInterface, and a call on the resulting Proxy writes the status int under
 * code 1 and sends it with FLAG_ONEWAY. Because the call is one-way, transact does not wait for a
 * reply, and a RemoteException thrown in the client's handler never reaches the caller.
 */
package com.selnelor.android.tv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface that the TV service calls back with TV events. Calls are one-way: the service
 * does not wait for the client.
 */
public interface ITvEventClient extends IInterface {
    void onSignalStatus(int status) throws RemoteException;

    abstract class Stub extends Binder implements ITvEventClient {
        private static final String DESCRIPTOR = "com.selnelor.android.tv.ITvEventClient";
        static final int TRANSACTION_onSignalStatus = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the Stub itself when the binder lives in this
         * process, so the event becomes a direct call. Any other binder gets a new Proxy.
         */
        public static ITvEventClient asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ITvEventClient) {
                return (ITvEventClient) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // Neither writeNoException nor a result follows: a one-way transaction gives the
                // caller no reply to read.
                case TRANSACTION_onSignalStatus:
                    data.enforceInterface(DESCRIPTOR);
                    this.onSignalStatus(data.readInt());
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ITvEventClient {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void onSignalStatus(int status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(status);
                    // The null reply parcel goes with FLAG_ONEWAY. transact returns without
                    // waiting for onTransact on the other side.
                    mRemote.transact(Stub.TRANSACTION_onSignalStatus, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
