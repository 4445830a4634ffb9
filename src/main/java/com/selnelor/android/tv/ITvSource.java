/*
 * Carries the TV source calls across Binder. A caller gets an ITvSource from asInterface; its
 * Proxy packs each call into a Parcel under a fixed transaction code. The service-side Stub
 * decodes the call in onTransact, runs the method and writes the reply. Parcels carry no field
 * names, so both sides must agree on each code and on the order and type of every argument and
 * result. Booleans travel as ints, 1 for true and 0 for false, and every call is two-way.
 */
package com.selnelor.android.tv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.function.Function;

/**
 * Binder interface to the source sub-service of the TV service: source selection, the source
 * lists and the video window.
 */
public interface ITvSource extends IInterface {
    int getPreSourceId() throws RemoteException;

    int selectSource(int source, int nMainWindow, int atvChannelId) throws RemoteException;

    int deselectSource(int source, boolean bDestroy) throws RemoteException;

    int getCurSourceId(int nMainWindow) throws RemoteException;

    int getSelectSourceId() throws RemoteException;

    int setBootSource(int source) throws RemoteException;

    int getBootSource() throws RemoteException;

    int[] getSourceList() throws RemoteException;

    int[] getAvailSourceList() throws RemoteException;

    int getSignalStatus() throws RemoteException;

    int setFullWindow(boolean bIsFull) throws RemoteException;

    boolean isFullWindow() throws RemoteException;

    int setFocusWindow(int nMainWindow) throws RemoteException;

    void setSourceHolder(String sourceHolder) throws RemoteException;

    String getCurSourceHolder() throws RemoteException;

    int setPreSourceHolder(String sourceHolder) throws RemoteException;

    String getPreSourceHolder() throws RemoteException;

    boolean isAttributeSupport(String attr) throws RemoteException;

    int suspend() throws RemoteException;

    /**
     * Subclassed by the service, which implements the nineteen methods. This base class turns
     * incoming transactions into calls on them.
     */
    abstract class Stub extends Binder implements ITvSource {
        /**
         * Every Proxy call writes this as its interface token, and enforceInterface checks it, so
         * changing it on one side only makes every call fail.
         */
        private static final String DESCRIPTOR = "com.selnelor.android.tv.ITvSource";
        /**
         * Codes run without gaps from 1 to 19. The range check in onTransact and its default
         * branch, which dispatches to suspend, both depend on that, so a new call needs a new
         * highest code and an updated check.
         */
        static final int TRANSACTION_getPreSourceId = 1;
        static final int TRANSACTION_selectSource = 2;
        static final int TRANSACTION_deselectSource = 3;
        static final int TRANSACTION_getCurSourceId = 4;
        static final int TRANSACTION_getSelectSourceId = 5;
        static final int TRANSACTION_setBootSource = 6;
        static final int TRANSACTION_getBootSource = 7;
        static final int TRANSACTION_getSourceList = 8;
        static final int TRANSACTION_getAvailSourceList = 9;
        static final int TRANSACTION_getSignalStatus = 10;
        static final int TRANSACTION_setFullWindow = 11;
        static final int TRANSACTION_isFullWindow = 12;
        static final int TRANSACTION_setFocusWindow = 13;
        static final int TRANSACTION_setSourceHolder = 14;
        static final int TRANSACTION_getCurSourceHolder = 15;
        static final int TRANSACTION_setPreSourceHolder = 16;
        static final int TRANSACTION_getPreSourceHolder = 17;
        static final int TRANSACTION_isAttributeSupport = 18;
        static final int TRANSACTION_suspend = 19;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface finds it within
            // the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the Stub itself when the binder is in this process.
         * Otherwise it returns a new Proxy that forwards each call over IPC.
         */
        public static ITvSource asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ITvSource) {
                return (ITvSource) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1..19 are left to Binder.onTransact. For example, code 20 never
            // reaches the switch below, so it cannot be taken for suspend.
            if (code < TRANSACTION_getPreSourceId || code > TRANSACTION_suspend) {
                return super.onTransact(code, data, reply, flags);
            }
            // Checked once for all nineteen codes before any argument is read, so a parcel written
            // for another interface is rejected before the service acts on it.
            data.enforceInterface(DESCRIPTOR);
            // Each result is written after writeNoException, because Proxy reads the exception first.
            Object _result = null;
            switch (code) {
                case TRANSACTION_getPreSourceId:
                    _result = this.getPreSourceId();
                    break;
                case TRANSACTION_selectSource:
                    // Java evaluates the three readInt calls left to right, so they receive
                    // source, nMainWindow and atvChannelId in the order Proxy wrote them.
                    _result = this.selectSource(data.readInt(), data.readInt(), data.readInt());
                    break;
                case TRANSACTION_deselectSource:
                    // The flag arrives as an int and any nonzero value counts as true, so Proxy's
                    // 1 becomes true and its 0 becomes false.
                    _result = this.deselectSource(data.readInt(), data.readInt() != 0);
                    break;
                case TRANSACTION_getCurSourceId:
                    _result = this.getCurSourceId(data.readInt());
                    break;
                case TRANSACTION_getSelectSourceId:
                    _result = this.getSelectSourceId();
                    break;
                case TRANSACTION_setBootSource:
                    _result = this.setBootSource(data.readInt());
                    break;
                case TRANSACTION_getBootSource:
                    _result = this.getBootSource();
                    break;
                case TRANSACTION_getSourceList:
                    _result = this.getSourceList();
                    break;
                case TRANSACTION_getAvailSourceList:
                    _result = this.getAvailSourceList();
                    break;
                case TRANSACTION_getSignalStatus:
                    _result = this.getSignalStatus();
                    break;
                case TRANSACTION_setFullWindow:
                    _result = this.setFullWindow(data.readInt() != 0);
                    break;
                case TRANSACTION_isFullWindow:
                    // The boolean is sent as 1 or 0 so that it takes the Integer branch below;
                    // Proxy turns it back with != 0.
                    _result = this.isFullWindow() ? 1 : 0;
                    break;
                case TRANSACTION_setFocusWindow:
                    _result = this.setFocusWindow(data.readInt());
                    break;
                case TRANSACTION_setSourceHolder:
                    // This is the only void call: _result stays null, and nothing follows the
                    // exception header in the reply.
                    this.setSourceHolder(data.readString());
                    break;
                case TRANSACTION_getCurSourceHolder:
                    _result = this.getCurSourceHolder();
                    break;
                case TRANSACTION_setPreSourceHolder:
                    _result = this.setPreSourceHolder(data.readString());
                    break;
                case TRANSACTION_getPreSourceHolder:
                    _result = this.getPreSourceHolder();
                    break;
                case TRANSACTION_isAttributeSupport:
                    _result = this.isAttributeSupport(data.readString()) ? 1 : 0;
                    break;
                // Only code 19 arrives here, since the range check has already turned away every
                // code outside 1..19.
                default:
                    _result = this.suspend();
                    break;
            }
            reply.writeNoException();
            // The result's runtime type picks the reply encoding: Integer, which includes the 1/0
            // booleans, is written as an int, int[] as an int array, and anything else as a
            // string. A null array or a null string fails both instanceof checks and goes to
            // writeString as null.
            if (_result instanceof Integer) {
                reply.writeInt((Integer) _result);
            } else if (_result instanceof int[]) {
                reply.writeIntArray((int[]) _result);
            } else if (code != TRANSACTION_setSourceHolder) {
                reply.writeString((String) _result);
            }
            return true;
        }

        /**
         * Client side, holding the remote binder. Each method passes call its transaction code and
         * a reader for the expected result type.
         */
        private static class Proxy implements ITvSource {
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

            /**
             * Sends one call; ints and booleans travel as ints, strings as strings. The result is
             * read from the reply past its exception header, before both parcels are recycled.
             */
            private <T> T call(int code, Function<Parcel, T> result, Object... args) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Arguments arrive boxed through the varargs, and the chain branches on their
                    // runtime type. Anything that is neither Integer nor Boolean, a null String
                    // included, is cast and written as a string.
                    for (Object arg : args) {
                        if (arg instanceof Integer) {
                            _data.writeInt((Integer) arg);
                        } else if (arg instanceof Boolean) {
                            _data.writeInt((Boolean) arg ? 1 : 0);
                        } else {
                            _data.writeString((String) arg);
                        }
                    }
                    // With flags 0 the call is synchronous: this thread blocks until the Stub has
                    // written its reply.
                    mRemote.transact(code, _data, _reply, 0);
                    // Rethrows any exception the service reported, and otherwise moves past the
                    // header so that result.apply starts at the result value.
                    _reply.readException();
                    // Runs inside the try, so the reply is read before finally recycles it. For
                    // getSourceList, for example, createIntArray copies the ints out first.
                    return result.apply(_reply);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getPreSourceId() throws RemoteException {
                return call(Stub.TRANSACTION_getPreSourceId, Parcel::readInt);
            }

            @Override
            public int selectSource(int source, int nMainWindow, int atvChannelId) throws RemoteException {
                return call(Stub.TRANSACTION_selectSource, Parcel::readInt, source, nMainWindow, atvChannelId);
            }

            @Override
            public int deselectSource(int source, boolean bDestroy) throws RemoteException {
                return call(Stub.TRANSACTION_deselectSource, Parcel::readInt, source, bDestroy);
            }

            @Override
            public int getCurSourceId(int nMainWindow) throws RemoteException {
                return call(Stub.TRANSACTION_getCurSourceId, Parcel::readInt, nMainWindow);
            }

            @Override
            public int getSelectSourceId() throws RemoteException {
                return call(Stub.TRANSACTION_getSelectSourceId, Parcel::readInt);
            }

            @Override
            public int setBootSource(int source) throws RemoteException {
                return call(Stub.TRANSACTION_setBootSource, Parcel::readInt, source);
            }

            @Override
            public int getBootSource() throws RemoteException {
                return call(Stub.TRANSACTION_getBootSource, Parcel::readInt);
            }

            @Override
            public int[] getSourceList() throws RemoteException {
                return call(Stub.TRANSACTION_getSourceList, Parcel::createIntArray);
            }

            @Override
            public int[] getAvailSourceList() throws RemoteException {
                return call(Stub.TRANSACTION_getAvailSourceList, Parcel::createIntArray);
            }

            @Override
            public int getSignalStatus() throws RemoteException {
                return call(Stub.TRANSACTION_getSignalStatus, Parcel::readInt);
            }

            @Override
            public int setFullWindow(boolean bIsFull) throws RemoteException {
                return call(Stub.TRANSACTION_setFullWindow, Parcel::readInt, bIsFull);
            }

            @Override
            public boolean isFullWindow() throws RemoteException {
                // onTransact sends 1 or 0; any nonzero value means full window.
                return call(Stub.TRANSACTION_isFullWindow, Parcel::readInt) != 0;
            }

            @Override
            public int setFocusWindow(int nMainWindow) throws RemoteException {
                return call(Stub.TRANSACTION_setFocusWindow, Parcel::readInt, nMainWindow);
            }

            @Override
            public void setSourceHolder(String sourceHolder) throws RemoteException {
                // Reads no result: the lambda returns null, and the reply is only checked for an
                // exception.
                call(Stub.TRANSACTION_setSourceHolder, reply -> null, sourceHolder);
            }

            @Override
            public String getCurSourceHolder() throws RemoteException {
                return call(Stub.TRANSACTION_getCurSourceHolder, Parcel::readString);
            }

            @Override
            public int setPreSourceHolder(String sourceHolder) throws RemoteException {
                // Takes a string but returns an int status, so the argument goes through the
                // string branch of call while the result is read with readInt.
                return call(Stub.TRANSACTION_setPreSourceHolder, Parcel::readInt, sourceHolder);
            }

            @Override
            public String getPreSourceHolder() throws RemoteException {
                return call(Stub.TRANSACTION_getPreSourceHolder, Parcel::readString);
            }

            @Override
            public boolean isAttributeSupport(String attr) throws RemoteException {
                return call(Stub.TRANSACTION_isAttributeSupport, Parcel::readInt, attr) != 0;
            }

            @Override
            public int suspend() throws RemoteException {
                return call(Stub.TRANSACTION_suspend, Parcel::readInt);
            }
        }
    }
}
