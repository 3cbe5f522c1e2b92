/*
 * Carries a result receiver binder through a Parcel. Reading rebuilds mReceiver from the binder
 * found in the parcel. Writing sends the existing receiver's binder, or first creates an inner
 * MyResultReceiver whose send() calls onReceiveResult of this object, so results sent from another
 * process reach the override here.
 */
package android.support.v4.os;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable that carries a single receiver binder across processes.
 */
@SuppressLint("BanParcelableUsage")
public class ResultReceiverParcel implements Parcelable {

    /**
     * Parcel looks up CREATOR to rebuild instances; createFromParcel reads a single strong binder
     * through the Parcel constructor.
     */
    public static final Parcelable.Creator<ResultReceiverParcel> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel in) {
            return new ResultReceiverParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new ResultReceiverParcel[size];
        }
    };
    public IResultReceiver mReceiver;

    public ResultReceiverParcel(Parcel in) {
        IBinder binder = in.readStrongBinder();
        IResultReceiver receiver;
        // A null binder in the parcel gives a null receiver.
        if (binder == null) {
            receiver = null;
        } else {
            // Use the local object when in the same process, else wrap the remote binder
            receiver = IResultReceiver.Stub.asInterface(binder);
        }
        mReceiver = receiver;
    }

    /**
     * Does nothing by default.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When there is no receiver, one local MyResultReceiver is created on the first write and reused after
        // that. The lock keeps concurrent writes from creating two.
        synchronized (this) {
            if (mReceiver == null) {
                mReceiver = new MyResultReceiver();
            }
            dest.writeStrongBinder(mReceiver.asBinder());
        }
    }

    /**
     * An inner, non-static class, so send() reaches the enclosing object's onReceiveResult.
     */
    public class MyResultReceiver extends IResultReceiver.Stub {
        @Override
        public void send(int resultCode, Bundle resultData) {
            onReceiveResult(resultCode, resultData);
        }
    }
}
