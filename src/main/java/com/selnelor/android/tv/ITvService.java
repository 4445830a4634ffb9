/*
 * Defines the Binder contract through which a client gets three further binders (source, listener
 * and time) from one TV service object. Stub is the service side: a service subclasses it, and
 * onTransact turns each incoming transaction code into a call on that subclass, then sends the
 * returned object back as a binder. Proxy is the client side. asInterface builds it when the
 * binder lives in another process, and it turns each method into a synchronous transaction. Both
 * sides must agree on DESCRIPTOR and on the transaction codes.
 */
package com.selnelor.android.tv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITvService extends IInterface {
    ITvSource getTvSource() throws RemoteException;

    ITvListener getTvListener() throws RemoteException;

    ITvTime getTvTime() throws RemoteException;

    /**
     * Attaching itself under DESCRIPTOR in the constructor is what lets queryLocalInterface find
     * this object when the caller is in the same process.
     */
    abstract class Stub extends Binder implements ITvService {
        private static final String DESCRIPTOR = "com.selnelor.android.tv.ITvService";
        /**
         * onTransact and Proxy both use these codes. If one side is changed without the other,
         * calls arrive at the wrong method.
         */
        static final int TRANSACTION_getTvSource = 1;
        static final int TRANSACTION_getTvListener = 2;
        static final int TRANSACTION_getTvTime = 3;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder is a local Stub, that object is returned
         * directly and no parceling happens. Any other binder is wrapped in a Proxy.
         */
        public static ITvService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ITvService) {
                return (ITvService) iin;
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
                case TRANSACTION_getTvSource:
                    data.enforceInterface(DESCRIPTOR);
                    ITvSource _source = this.getTvSource();
                    reply.writeNoException();
                    reply.writeStrongBinder(_source != null ? _source.asBinder() : null);
                    return true;
                case TRANSACTION_getTvListener:
                    data.enforceInterface(DESCRIPTOR);
                    ITvListener _listener = this.getTvListener();
                    reply.writeNoException();
                    reply.writeStrongBinder(_listener != null ? _listener.asBinder() : null);
                    return true;
                case TRANSACTION_getTvTime:
                    data.enforceInterface(DESCRIPTOR);
                    ITvTime _time = this.getTvTime();
                    reply.writeNoException();
                    reply.writeStrongBinder(_time != null ? _time.asBinder() : null);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Holds the remote binder and sends every call with flags 0, so each call blocks until the
         * service replies.
         */
        private static class Proxy implements ITvService {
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
            public ITvSource getTvSource() throws RemoteException {
                // The token must be written first because the service side reads it before
                // anything else. readException rethrows an exception that the service reported.
                // Both parcels go back to the pool in the finally block, even when transact
                // throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ITvSource _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTvSource, _data, _reply, 0);
                    _reply.readException();
                    _result = ITvSource.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ITvListener getTvListener() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ITvListener _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTvListener, _data, _reply, 0);
                    _reply.readException();
                    _result = ITvListener.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ITvTime getTvTime() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ITvTime _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTvTime, _data, _reply, 0);
                    _reply.readException();
                    _result = ITvTime.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
