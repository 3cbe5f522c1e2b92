package g.a.b.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Parcel;

import com.dranoVio.mBitphoto.mBitmusic.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** g.a.b.b.b through a Parcel; a send through the proxy reaches the original's handler. */
@RunWith(RobolectricTestRunner.class)
public class ResultReceiverParcelTest {

  @Before
  public void setUp() {
    TestSupport.startServer();
  }

  @Test
  public void parcelledReceiverDeliversToOriginal() throws Exception {
    Parcel empty = Parcel.obtain();
    empty.writeStrongBinder(null);
    empty.setDataPosition(0);
    final int[] code = {0};
    final Bundle[] got = {new Bundle()};
    b original = new b(empty) {
      @Override
      public void a(int resultCode, Bundle resultData) {
        code[0] = resultCode;
        got[0] = resultData;
      }
    };

    Parcel parcel = Parcel.obtain();
    original.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    b copy = b.CREATOR.createFromParcel(parcel);
    assertSame(original.b, copy.b);

    a proxy = new a.a_2.a_3(copy.b.asBinder());
    Bundle data = new Bundle();
    data.putString("k", "v");
    proxy.send(7, data);
    assertEquals(7, code[0]);
    assertEquals("v", got[0].getString("k"));
    proxy.send(8, null);
    assertEquals(8, code[0]);
    assertNull(got[0]);
    empty.recycle();
    parcel.recycle();
  }
}
