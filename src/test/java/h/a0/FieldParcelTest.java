package h.a0;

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

/** h.a0.b: id-tagged fields written to a real Parcel and read back by id. */
@RunWith(RobolectricTestRunner.class)
public class FieldParcelTest {

  @Before
  public void setUp() {
    TestSupport.startServer();
  }

  @Test
  public void fieldsRoundTripById() {
    Parcel parcel = Parcel.obtain();
    b writer = new b(parcel);
    Bundle bundle = new Bundle();
    bundle.putString("k", "v");
    writer.p(1);
    writer.t(42);
    writer.p(2);
    writer.v("name");
    writer.p(3);
    writer.q(true);
    writer.p(4);
    writer.r(new byte[] {1, 2, 3});
    writer.p(5);
    writer.s("text");
    writer.p(6);
    writer.u(bundle);
    writer.a();
    parcel.setDataPosition(0);
    // Framing: a lone int field is size 12 (8-byte header + payload), then its id.
    assertEquals(12, parcel.readInt());
    assertEquals(1, parcel.readInt());
    parcel.setDataPosition(0);

    b reader = new b(parcel);
    assertTrue(reader.i(1));
    assertEquals(42, reader.j());
    assertTrue(reader.i(2));
    assertEquals("name", reader.n());
    assertTrue(reader.i(3));
    assertTrue(reader.f());
    assertTrue(reader.i(4));
    assertArrayEquals(new byte[] {1, 2, 3}, reader.g());
    assertTrue(reader.i(5));
    assertEquals("text", reader.h().toString());
    assertTrue(reader.i(6));
    assertEquals("v", reader.<Bundle>l().getString("k"));
    parcel.recycle();
  }

  /** A missing id answers false and later fields still read; a sub-parcel ends with its field. */
  @Test
  public void missingFieldsNullArraysAndSubParcels() {
    Parcel parcel = Parcel.obtain();
    b writer = new b(parcel);
    writer.p(1);
    a child = writer.b();
    child.p(1);
    child.t(7);
    child.a();
    writer.p(3);
    writer.r(null);
    writer.p(4);
    writer.t(9);
    writer.a();
    parcel.setDataPosition(0);

    b reader = new b(parcel);
    assertTrue(reader.i(1));
    a sub = reader.b();
    assertTrue(sub.i(1));
    assertEquals(7, sub.j());
    assertFalse(sub.i(3));
    assertFalse(reader.i(2));
    assertTrue(reader.i(3));
    assertNull(reader.g());
    assertTrue(reader.i(4));
    assertEquals(9, reader.j());
    assertFalse(reader.i(5));
    parcel.recycle();
  }
}
