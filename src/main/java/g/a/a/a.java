package g.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback binder interface, handed to the custom-tabs service by b.a.a_2.K1.
 */
public interface a extends IInterface {

    abstract class a_2 extends Binder implements a {

        public a_2() {
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
