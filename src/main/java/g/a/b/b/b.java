package g.a.b.b;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable that carries a single receiver binder across processes.
 */
@SuppressLint("BanParcelableUsage")
public class b implements Parcelable {

    public static final Parcelable.Creator<b> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel in) {
            return new b(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new b[size];
        }
    };
    public a b;

    public b(Parcel in) {
        IBinder binder = in.readStrongBinder();
        a receiver;
        // A null binder in the parcel gives a null receiver.
        if (binder == null) {
            receiver = null;
        } else {
            // Use the local object when in the same process, else wrap the remote binder
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            receiver = localInterface != null && localInterface instanceof a ? (a) localInterface : new a.a_2.a_3(binder);
        }
        b = receiver;
    }

    /**
     * Does nothing by default.
     */
    public void a(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When there is no receiver, one local b_2 is created on the first write and reused after
        // that. The lock keeps concurrent writes from creating two.
        synchronized (this) {
            if (b == null) {
                b = new b_2();
            }
            dest.writeStrongBinder(b.asBinder());
        }
    }

    public class b_2 extends a.a_2 {
        @Override
        public void send(int resultCode, Bundle resultData) {
            b.this.a(resultCode, resultData);
        }
    }
}
