package h.a0;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the id-tagged field reader and writer b. It holds the method and class caches that b
 * hands on to each sub-parcel.
 */
public abstract class a {

    public final ArrayMap<String, Method> a_4;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c;

    public a(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> pClassCache) {
        a_4 = readCache;
        b = writeCache;
        c = pClassCache;
    }

    // Closes the field opened last
    public abstract void a();

    // A reader and writer over the rest of the current field
    public abstract a b();

    public abstract boolean f();

    public abstract byte[] g();

    public abstract CharSequence h();

    // Moves to the field with this id; false if there is none
    public abstract boolean i(int fieldId);

    public abstract int j();

    public abstract <T extends Parcelable> T l();

    public abstract String n();

    // Opens the field with this id for writing
    public abstract void p(int fieldId);

    public abstract void q(boolean val);

    public abstract void r(byte[] val);

    public abstract void s(CharSequence val);

    public abstract void t(int val);

    public abstract void u(Parcelable val);

    public abstract void v(String val);
}
