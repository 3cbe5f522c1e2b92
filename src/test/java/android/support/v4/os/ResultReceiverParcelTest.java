/*
 * Builds a ResultReceiverParcel and overrides onReceiveResult to capture what arrives in
 * one-element arrays. Writing it to a parcel and reading it back must keep the same receiver
 * object, because the binder stays in this process. A second read, from a wrapper binder that only
 * forwards transactions, must give a different proxy receiver whose send still reaches the
 * override.
 */
package android.support.v4.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dranoVio.mBitphoto.mBitmusic.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ResultReceiverParcel through a Parcel; a send through the real IResultReceiver proxy reaches the
 * original's handler.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultReceiverParcelTest {

  @Before
  public void setUp() {
    TestSupport.startServer();
  }

  @Test
  public void parcelledReceiverDeliversToOriginal() throws Exception {
    // The constructor reads from this parcel; writing a null binder and rewinding gives it one
    // readable, empty binder slot.
    Parcel empty = Parcel.obtain();
    empty.writeStrongBinder(null);
    empty.setDataPosition(0);
    final int[] code = {0};
    // Starts non-null so the later send with null data is seen to overwrite it.
    final Bundle[] got = {new Bundle()};
    ResultReceiverParcel original = new ResultReceiverParcel(empty) {
      @Override
      public void onReceiveResult(int resultCode, Bundle resultData) {
        code[0] = resultCode;
        got[0] = resultData;
      }
    };

    Parcel parcel = Parcel.obtain();
    original.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    ResultReceiverParcel copy = ResultReceiverParcel.CREATOR.createFromParcel(parcel);
    assertSame(original.mReceiver, copy.mReceiver);

    // A binder with no local interface stands for one from another process: the parcel wraps it
    // in IResultReceiver's proxy, whose send transacts through to the original's receiver.
    final IBinder local = copy.mReceiver.asBinder();
    Parcel remote = Parcel.obtain();
    // An anonymous Binder subclass has no attached local interface, so reading it cannot give back
    // the original receiver object.
    remote.writeStrongBinder(new Binder() {
      @Override
      protected boolean onTransact(int c, Parcel data, Parcel reply, int flags)
          throws RemoteException {
        return local.transact(c, data, reply, flags);
      }
    });
    remote.setDataPosition(0);
    IResultReceiver proxy = ResultReceiverParcel.CREATOR.createFromParcel(remote).mReceiver;
    assertNotSame(copy.mReceiver, proxy);
    Bundle data = new Bundle();
    data.putString("k", "v");
    proxy.send(7, data);
    assertEquals(7, code[0]);
    assertEquals("v", got[0].getString("k"));
    proxy.send(8, null);
    assertEquals(8, code[0]);
    // Null data arrives as null, not as an empty Bundle.
    assertNull(got[0]);
    empty.recycle();
    parcel.recycle();
    remote.recycle();
  }
}
