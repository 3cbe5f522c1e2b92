/*
 * Reads and writes id-tagged fields in one Parcel within the range from mOffset up to mEnd.
 * Writing: setOutputField records where a size placeholder goes, writes it and the id, the value
 * writers append the payload, and closeField later patches the size in. Reading: readField scans
 * headers from mNextRead, jumping by each size, until it meets the wanted id; the read methods
 * then take the payload from the parcel's current position. createSubParcel makes a nested reader
 * or writer over the same parcel that shares the caches. Values carry no type tags, so each field
 * must be read with the same methods, in the same order, as it was written.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Parcel-backed reader and writer for id-tagged fields. Each field is laid out as an int size, an
 * int id, then the payload. The size counts the 8-byte header, so a lone int field has size 12.
 */
public class FieldParcel extends FieldParcelBase {

    /**
     * Maps each field id to the parcel position of its size slot; writing the same id again
     * replaces the earlier position.
     */
    public final SparseIntArray mPositionLookup;
    public final Parcel e;
    /**
     * Start of this object's range; createSubParcel compares mNextRead with it to tell whether any
     * header has been read.
     */
    public final int mOffset;
    /**
     * Exclusive end of the range; readField stops scanning once mNextRead reaches it.
     */
    public final int mEnd;
    /**
     * Grows by two spaces for each level of sub-parcel.
     */
    public final String mPrefix;
    /**
     * Id of the field being written; closeField patches the size slot recorded for it.
     */
    public int mCurrentField;
    /**
     * Position of the next header readField will read.
     */
    public int mNextRead;
    /**
     * Id of the header readField read last.
     */
    public int mFieldId;

    public FieldParcel(Parcel parcel) {
        // Covers the rest of the parcel, from the current position to dataSize.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public FieldParcel(Parcel parcel, int start, int end, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        mPositionLookup = new SparseIntArray();
        // -1 means that no field has been opened for writing (mCurrentField) or read (mFieldId)
        // yet.
        mCurrentField = -1;
        mNextRead = 0;
        mFieldId = -1;
        this.e = parcel;
        mOffset = start;
        mEnd = end;
        this.mNextRead = mOffset;
        this.mPrefix = prefix;
    }

    // Patches the size slot of the field opened last with its written length
    @Override
    public void closeField() {
        if (mCurrentField >= 0) {
            // The position of the size slot that setOutputField saved for this field.
            int val = mPositionLookup.get(mCurrentField);
            int pos = e.dataPosition();
            // Example: with the size slot at 100 and a 4-byte payload, pos is 108 + 4 = 112, so 12
            // is written at 100.
            e.setDataPosition(val);
            e.writeInt(pos - val);
            // Restores the write position so later writes go after the payload, not over it.
            e.setDataPosition(pos);
        }
    }

    @Override
    public FieldParcelBase createSubParcel() {
        // The child starts at the current position. It ends where the current field ends (mNextRead), or
        // at this object's end if no header has been read yet. It shares the method and class
        // caches.
        return new FieldParcel(e, e.dataPosition(), this.mNextRead == this.mOffset ? this.mEnd : this.mNextRead, mPrefix + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        // Stored as an int by writeBoolean; any non-zero value reads as true.
        return e.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int length = e.readInt();
        // -1 marks a null array, matching what writeByteArray writes.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        // Parcel.readByteArray expects the length-prefixed form that Parcel.writeByteArray
        // produces, so the stored value is preceded by two lengths: this class's and the parcel's
        // own.
        e.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        // Uses the platform creator, so it reads exactly what TextUtils.writeToParcel wrote in
        // writeCharSequence.
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    // Walks the (size, id) field headers until the requested field is reached
    @Override
    public boolean readField(int fieldId) {
        // Example: headers for ids 1 and 3 with sizes 12 and 16 from position 0, mEnd 28.
        // readField(3) reads id 1 (mNextRead 12), then id 3 (mNextRead 28), and on the next turn
        // returns true because the last id read is 3, even though mNextRead has reached mEnd.
        while (true) {
            boolean res = true;
            // At the end of the range, the answer is whether the last header read had the wanted
            // id.
            if (mNextRead >= mEnd) {
                if (mFieldId != fieldId) {
                    res = false;
                }
                return res;
            } else if (mFieldId == fieldId) {
                return true;
            } else {
                // Stops early once the current id sorts after the wanted one as a string. For
                // example, mFieldId = 2 and fieldId = 10 stops, because "2" > "10".
                if (String.valueOf(mFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                    return false;
                }
                // Jumps straight to the header, so a payload that was read only in part does not
                // shift the scan.
                e.setDataPosition(mNextRead);
                int size = e.readInt();
                // Leaves the parcel just after the header, where the payload starts, so the next
                // read method reads this field.
                mFieldId = e.readInt();
                // size includes the header, so adding it to the header start gives the next
                // header's position.
                mNextRead += size;
            }
        }
    }

    @Override
    public int readInt() {
        return e.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Resolves the Parcelable class named in the data with the class loader of this class.
        return e.readParcelable(FieldParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return e.readString();
    }

    @Override
    public void writeBoolean(boolean val) {
        e.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] val) {
        if (val != null) {
            e.writeInt(val.length);
            e.writeByteArray(val);
            return;
        }
        // -1 length stands for null; readByteArray reads it back as null.
        e.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, e, 0);
    }

    @Override
    public void writeInt(int val) {
        e.writeInt(val);
    }

    @Override
    public void writeParcelable(Parcelable val) {
        e.writeParcelable(val, 0);
    }

    @Override
    public void writeString(String val) {
        e.writeString(val);
    }

    // Closes the previous field, then writes a size placeholder and the field id
    @Override
    public void setOutputField(int fieldId) {
        // Patches the previous field's size first. The last field stays unpatched until
        // closeField() is called again.
        closeField();
        mCurrentField = fieldId;
        // Remembers where this field's size slot is, so closeField() can fill it in later.
        mPositionLookup.put(fieldId, this.e.dataPosition());
        e.writeInt(0);
        // The id follows the size slot, so readField reads the two as one 8-byte header.
        e.writeInt(fieldId);
    }
}
