/*
 * Checks the client side of the custom-tabs service binder by putting a Recorder binder behind
 * ICustomTabsService.Stub.Proxy. Every proxy call arrives in Recorder.onTransact, which records
 * what was sent and replies with a preset answer. The test then compares the recorded transaction
 * code and argument, and the boolean the proxy decodes from that reply.
 */
package android.support.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.dranoVio.mBitphoto.mBitmusic.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ICustomTabsService.Stub.Proxy: each call's code, descriptor, argument and reply. */
@RunWith(RobolectricTestRunner.class)
public class CustomTabsServiceProxyTest {

  @Before
  public void setUp() {
    TestSupport.startServer();
  }

  static class Recorder extends Binder {
    int code;
    IBinder callback;
    long value;
    int answer;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      this.code = code;
      data.enforceInterface("android.support.customtabs.ICustomTabsService");
      // Code 3 is the transaction the test expects newSession to use, and it carries a callback
      // binder; every other code is read as carrying one long.
      if (code == 3) {
        callback = data.readStrongBinder();
      } else {
        value = data.readLong();
      }
      reply.writeNoException();
      // The proxy turns this int into its boolean result: answer 1 gives true, 0 gives false.
      reply.writeInt(answer);
      return true;
    }
  }

  @Test
  public void transactionsCarryCodeDescriptorAndArguments() throws Exception {
    Recorder remote = new Recorder();
    ICustomTabsService proxy = new ICustomTabsService.Stub.Proxy(remote);
    ICustomTabsCallback.Stub callback = new ICustomTabsCallback.Stub() {
    };

    remote.answer = 1;
    assertTrue(proxy.newSession(callback));
    assertEquals(3, remote.code);
    assertSame(callback, remote.callback);

    remote.answer = 0;
    assertFalse(proxy.warmup(42L));
    assertEquals(2, remote.code);
    assertEquals(42L, remote.value);
  }
}
