package h.a0;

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
public class b extends a {

    public final SparseIntArray d;
    public final Parcel e;
    public final int f;
    public final int g;
    public final String h;
    public int i_3;
    public int j;
    public int k;

    public b(Parcel parcel) {
        // Covers the rest of the parcel, from the current position to dataSize.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public b(Parcel parcel, int start, int end, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> pClassCache) {
        super(readCache, writeCache, pClassCache);
        d = new SparseIntArray();
        // -1 means that no field has been opened for writing (i_3) or read (k) yet.
        i_3 = -1;
        j = 0;
        k = -1;
        this.e = parcel;
        f = start;
        g = end;
        this.j = f;
        this.h = prefix;
    }

    // Patches the size slot of the field opened last with its written length
    @Override
    public void a() {
        int field = i_3;
        if (field >= 0) {
            int val = d.get(field);
            int pos = e.dataPosition();
            // Example: with the size slot at 100 and a 4-byte payload, pos is 108 + 4 = 112, so 12
            // is written at 100.
            e.setDataPosition(val);
            e.writeInt(pos - val);
            e.setDataPosition(pos);
        }
    }

    @Override
    public a b() {
        // The child starts at the current position. It ends where the current field ends (j), or
        // at this object's end if no header has been read yet. It shares the method and class
        // caches.
        return new b(e, e.dataPosition(), this.j == this.f ? this.g : this.j, h + "  ", this.a_4, this.b, this.c);
    }

    @Override
    public boolean f() {
        return e.readInt() != 0;
    }

    @Override
    public byte[] g() {
        int length = e.readInt();
        // -1 marks a null array, matching what r writes.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        e.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    // Walks the (size, id) field headers until the requested field is reached
    @Override
    public boolean i(int fieldId) {
        while (true) {
            int position = this.j;
            int end = this.g;
            boolean res = true;
            // At the end of the range, the answer is whether the last header read had the wanted
            // id.
            if (position >= end) {
                if (k != fieldId) {
                    res = false;
                }
                return res;
            } else if (k == fieldId) {
                return true;
            } else {
                // Stops early once the current id sorts after the wanted one as a string. For
                // example, k = 2 and fieldId = 10 stops, because "2" > "10".
                if (String.valueOf(k).compareTo(String.valueOf(fieldId)) > 0) {
                    return false;
                }
                e.setDataPosition(j);
                int size = e.readInt();
                k = e.readInt();
                // size includes the header, so adding it to the header start gives the next
                // header's position.
                j += size;
            }
        }
    }

    @Override
    public int j() {
        return e.readInt();
    }

    @Override
    public <T extends Parcelable> T l() {
        return e.readParcelable(b.class.getClassLoader());
    }

    @Override
    public String n() {
        return e.readString();
    }

    @Override
    public void q(boolean val) {
        e.writeInt(val ? 1 : 0);
    }

    @Override
    public void r(byte[] val) {
        if (val != null) {
            e.writeInt(val.length);
            e.writeByteArray(val);
            return;
        }
        // -1 length stands for null; g reads it back as null.
        e.writeInt(-1);
    }

    @Override
    public void s(CharSequence val) {
        TextUtils.writeToParcel(val, e, 0);
    }

    @Override
    public void t(int val) {
        e.writeInt(val);
    }

    @Override
    public void u(Parcelable val) {
        e.writeParcelable(val, 0);
    }

    @Override
    public void v(String val) {
        e.writeString(val);
    }

    // Closes the previous field, then writes a size placeholder and the field id
    @Override
    public void p(int fieldId) {
        // Patches the previous field's size first. The last field stays unpatched until a() is
        // called again.
        a();
        i_3 = fieldId;
        // Remembers where this field's size slot is, so a() can fill it in later.
        d.put(fieldId, this.e.dataPosition());
        e.writeInt(0);
        e.writeInt(fieldId);
    }
}
