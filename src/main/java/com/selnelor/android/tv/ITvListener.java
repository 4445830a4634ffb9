/*
 * Lets a TV client register or unregister an ITvEventClient with the service under a name. The
 * Proxy writes the name and then the client's binder under code 1 (addClient) or code 2
 * (removeClient). The service-side Stub reads them in that order, turns the binder back into an
 * ITvEventClient with that interface's asInterface, and calls its own implementation. Both calls
 * are two-way, so the caller blocks until the service returns and sees any exception the service
 * reports.
 */
package com.selnelor.android.tv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface to the listener sub-service of the TV service, which keeps the event clients
 * it calls back.
 */
public interface ITvListener extends IInterface {
    void addClient(String name, ITvEventClient client) throws RemoteException;

    void removeClient(String name, ITvEventClient client) throws RemoteException;

    abstract class Stub extends Binder implements ITvListener {
        private static final String DESCRIPTOR = "com.selnelor.android.tv.ITvListener";
        /**
         * These codes must match between Proxy and onTransact. INTERFACE_TRANSACTION is answered
         * separately and needs no interface token.
         */
        static final int TRANSACTION_addClient = 1;
        static final int TRANSACTION_removeClient = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ITvListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A caller in the same process gets the Stub itself and skips marshalling. Any other
            // caller gets a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ITvListener) {
                return (ITvListener) iin;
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
                case TRANSACTION_addClient:
                    data.enforceInterface(DESCRIPTOR);
                    // readString and then readStrongBinder mirror Proxy's write order. A null
                    // binder gives a null client, because asInterface passes null through.
                    this.addClient(data.readString(), ITvEventClient.Stub.asInterface(data.readStrongBinder()));
                    // Marks success, so readException on the Proxy side returns normally; no
                    // result follows it.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeClient:
                    data.enforceInterface(DESCRIPTOR);
                    this.removeClient(data.readString(), ITvEventClient.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ITvListener {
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
            public void addClient(String name, ITvEventClient client) throws RemoteException {
                call(Stub.TRANSACTION_addClient, name, client);
            }

            @Override
            public void removeClient(String name, ITvEventClient client) throws RemoteException {
                call(Stub.TRANSACTION_removeClient, name, client);
            }

            /**
             * Shared by both methods, which differ only in their code. The client goes as its
             * binder, or as null when client is null. The reply is checked for a service exception
             * before finally recycles both parcels, including when transact throws.
             */
            private void call(int code, String name, ITvEventClient client) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(name);
                    _data.writeStrongBinder(client != null ? client.asBinder() : null);
                    // With flags 0 the caller blocks until the service has finished addClient or
                    // removeClient.
                    mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
