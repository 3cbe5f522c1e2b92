/*
 * Defines the callback binder type for a custom-tabs session; Stub registers itself under the
 * callback descriptor when constructed and returns itself from asBinder, so the object itself goes
 * into a parcel.
 */
package android.support.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback binder interface, handed to the custom-tabs service by
 * ICustomTabsService.Stub.Proxy.newSession.
 */
public interface ICustomTabsCallback extends IInterface {

    abstract class Stub extends Binder implements ICustomTabsCallback {

        public Stub() {
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
