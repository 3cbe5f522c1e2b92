package g.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface under the custom-tabs service descriptor. The transaction codes below must
 * match the receiving side.
 */
public interface b extends IInterface {
    boolean K1(g.a.a.a callback) throws RemoteException;

    boolean j5(long value) throws RemoteException;

    abstract class a extends Binder implements b {
        public static final int b = 0;

        // Client-side proxy that forwards each call to the remote binder
        public static class a_2 implements b {

            public IBinder b;

            /**
             * Wraps a remote binder; every call on it is a blocking transact.
             */
            public a_2(IBinder remote) {
                b = remote;
            }

            @Override
            public boolean K1(g.a.a.a callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The receiver checks this descriptor first, so it must match the service side
                    // exactly.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder((g.a.a.a.a_2) callback);
                    b.transact(3, data, reply, 0);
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
                return b;
            }

            @Override
            public boolean j5(long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(value);
                    // Code 2 here and code 3 in K1 tell the two calls apart on the receiving side.
                    b.transact(2, data, reply, 0);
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
