/*
 * Abstract reader and writer for id-tagged fields, plus three reflection caches passed in at
 * construction. Writers call setOutputField before each field's values and closeField after the
 * last one; readers call readField and read values only when it returns true. Each read method
 * must mirror the write method used for the same field.
 */
package androidx.versionedparcelable;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the id-tagged field reader and writer FieldParcel. It holds the method and class caches
 * that FieldParcel hands on to each sub-parcel.
 */
public abstract class FieldParcelBase {

    public final ArrayMap<String, Method> mReadCache;
    public final ArrayMap<String, Method> mWriteCache;
    public final ArrayMap<String, Class> mParcelizerCache;

    /**
     * The maps are stored as given, so a parent and every sub-parcel built from it share the same
     * cache objects.
     */
    public FieldParcelBase(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        mReadCache = readCache;
        mWriteCache = writeCache;
        mParcelizerCache = parcelizerCache;
    }

    // Closes the field opened last
    public abstract void closeField();

    // A reader and writer over the rest of the current field
    public abstract FieldParcelBase createSubParcel();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    // Moves to the field with this id; false if there is none
    public abstract boolean readField(int fieldId);

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    // Opens the field with this id for writing
    public abstract void setOutputField(int fieldId);

    public abstract void writeBoolean(boolean val);

    public abstract void writeByteArray(byte[] val);

    public abstract void writeCharSequence(CharSequence val);

    public abstract void writeInt(int val);

    public abstract void writeParcelable(Parcelable val);

    public abstract void writeString(String val);
}
