/*
 * Fetches one string from the TV service's time sub-service over Binder. A caller gets an ITvTime
 * from asInterface. Across processes, its Proxy sends a request that holds only the interface
 * token, under code 1. The service-side Stub calls getUpdateTime and writes the exception header
 * followed by the string. The call is two-way, so the caller blocks until the string comes back; a
 * null returned by the implementation arrives as null.
 */
package com.selnelor.android.tv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface to the time sub-service of the TV service.
 */
public interface ITvTime extends IInterface {
    String getUpdateTime() throws RemoteException;

    abstract class Stub extends Binder implements ITvTime {
        private static final String DESCRIPTOR = "com.selnelor.android.tv.ITvTime";
        static final int TRANSACTION_getUpdateTime = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the Stub itself within this process, and a new Proxy
         * otherwise.
         */
        public static ITvTime asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ITvTime) {
                return (ITvTime) iin;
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
                case TRANSACTION_getUpdateTime:
                    // Rejects a request whose interface token does not match DESCRIPTOR, before
                    // getUpdateTime runs.
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getUpdateTime();
                    reply.writeNoException();
                    // Written after the header, in the order Proxy reads them: readException
                    // first, then readString.
                    reply.writeString(_result);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ITvTime {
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
            public String getUpdateTime() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // With flags 0 this thread waits for the service's reply.
                    mRemote.transact(Stub.TRANSACTION_getUpdateTime, _data, _reply, 0);
                    _reply.readException();
                    // Read before finally recycles _reply. When the service reported an exception,
                    // readException rethrows it instead, and this line is never reached.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
