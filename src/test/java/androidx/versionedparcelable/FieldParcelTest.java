/*
 * Exercises FieldParcel's framing on a real Parcel. The writer opens each field with
 * setOutputField and calls closeField after the last one; the reader seeks a field by id with
 * readField and then uses the matching typed read. The first test covers each value type and
 * checks the raw header bytes. The second covers ids missing from the stream, a null array and a
 * sub-parcel nested in a field.
 */
package androidx.versionedparcelable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.dranoVio.mBitphoto.mBitmusic.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FieldParcel: id-tagged fields written to a real Parcel and read back by id. */
@RunWith(RobolectricTestRunner.class)
public class FieldParcelTest {

  @Before
  public void setUp() {
    TestSupport.startServer();
  }

  @Test
  public void fieldsRoundTripById() {
    Parcel parcel = Parcel.obtain();
    FieldParcel writer = new FieldParcel(parcel);
    Bundle bundle = new Bundle();
    bundle.putString("k", "v");
    writer.setOutputField(1);
    writer.writeInt(42);
    writer.setOutputField(2);
    writer.writeString("name");
    writer.setOutputField(3);
    writer.writeBoolean(true);
    writer.setOutputField(4);
    writer.writeByteArray(new byte[] {1, 2, 3});
    writer.setOutputField(5);
    writer.writeCharSequence("text");
    writer.setOutputField(6);
    writer.writeParcelable(bundle);
    writer.closeField();
    parcel.setDataPosition(0);
    // Framing: a lone int field is size 12 (8-byte header + payload), then its id.
    assertEquals(12, parcel.readInt());
    assertEquals(1, parcel.readInt());
    // Rewinds again so the reader starts at the first header.
    parcel.setDataPosition(0);

    FieldParcel reader = new FieldParcel(parcel);
    assertTrue(reader.readField(1));
    assertEquals(42, reader.readInt());
    assertTrue(reader.readField(2));
    assertEquals("name", reader.readString());
    assertTrue(reader.readField(3));
    assertTrue(reader.readBoolean());
    assertTrue(reader.readField(4));
    assertArrayEquals(new byte[] {1, 2, 3}, reader.readByteArray());
    assertTrue(reader.readField(5));
    assertEquals("text", reader.readCharSequence().toString());
    assertTrue(reader.readField(6));
    // readParcelable is generic; the explicit Bundle type argument lets getString be called
    // without a cast.
    assertEquals("v", reader.<Bundle>readParcelable().getString("k"));
    parcel.recycle();
  }

  /** A missing id answers false and later fields still read; a sub-parcel ends with its field. */
  @Test
  public void missingFieldsNullArraysAndSubParcels() {
    Parcel parcel = Parcel.obtain();
    FieldParcel writer = new FieldParcel(parcel);
    writer.setOutputField(1);
    // The child is taken right after field 1 is opened, so the child's own field 1 lies inside the
    // parent's field 1.
    FieldParcelBase child = writer.createSubParcel();
    child.setOutputField(1);
    child.writeInt(7);
    // Closes the child's field before the parent opens its field 3, ending the nested content.
    child.closeField();
    writer.setOutputField(3);
    writer.writeByteArray(null);
    writer.setOutputField(4);
    writer.writeInt(9);
    writer.closeField();
    parcel.setDataPosition(0);

    FieldParcel reader = new FieldParcel(parcel);
    assertTrue(reader.readField(1));
    FieldParcelBase sub = reader.createSubParcel();
    assertTrue(sub.readField(1));
    assertEquals(7, sub.readInt());
    // The parent has a field 3, but the sub-parcel still answers false, because its content ended
    // with its own field 1.
    assertFalse(sub.readField(3));
    // Id 2 was never written; the false answer still leaves the reader able to find field 3 next.
    assertFalse(reader.readField(2));
    assertTrue(reader.readField(3));
    assertNull(reader.readByteArray());
    assertTrue(reader.readField(4));
    assertEquals(9, reader.readInt());
    // Past the last field, any further id answers false.
    assertFalse(reader.readField(5));
    parcel.recycle();
  }
}
