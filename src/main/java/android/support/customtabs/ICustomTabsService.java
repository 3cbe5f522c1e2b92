/*
 * Client side of a binder service. Proxy wraps an IBinder and turns newSession and warmup into
 * blocking transactions. Each call takes two pooled parcels, writes the interface token and its
 * one argument, transacts with its own code, rethrows any exception sent back, then reads an int
 * result. The finally block recycles both parcels whether the call returns or throws. newSession
 * passes the callback's own binder, so the remote side can call back into this process.
 */
package android.support.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface under the custom-tabs service descriptor. The transaction codes below must
 * match the receiving side.
 */
public interface ICustomTabsService extends IInterface {
    boolean newSession(ICustomTabsCallback callback) throws RemoteException;

    boolean warmup(long value) throws RemoteException;

    abstract class Stub extends Binder implements ICustomTabsService {
        public static final int b = 0;

        // Client-side proxy that forwards each call to the remote binder
        public static class Proxy implements ICustomTabsService {

            public IBinder mRemote;

            /**
             * Wraps a remote binder; every call on it is a blocking transact.
             */
            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The receiver checks this descriptor first, so it must match the service side
                    // exactly.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast requires callback to be an ICustomTabsCallback.Stub; Stub returns
                    // itself from asBinder, so the binder written is the callback object itself.
                    data.writeStrongBinder((ICustomTabsCallback.Stub) callback);
                    // Flag 0 makes this a two-way call that blocks until the reply parcel is
                    // filled.
                    mRemote.transact(3, data, reply, 0);
                    // Rethrows an exception sent back by the remote side before the result is
                    // read.
                    reply.readException();
                    // Any non-zero reply int means true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, not this proxy.
                return mRemote;
            }

            @Override
            public boolean warmup(long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Written as a 64-bit long right after the token; the receiver must read the
                    // two in that order.
                    data.writeLong(value);
                    // Code 2 here and code 3 in newSession tell the two calls apart on the
                    // receiving side.
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
