// Stand-in for the Google Mobile Ads SDK's ad loader builder and ad loader (shrunk name): every load ends in "no fill".
package i.h.b.c.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import i.h.b.c.a.c;
import i.h.b.c.a.m_2;

public class nl2 {
    private wj2 adListener;

    public nl2(String adUnitId) {
    }

    /** Sets the unified native ad listener. */
    public void T4(p5 listener) throws RemoteException {
    }

    /** Sets the ad listener. */
    public void B0(wj2 listener) throws RemoteException {
        adListener = listener;
    }

    /** Sets the native ad options. */
    public void p3(x2 nativeOptions) throws RemoteException {
    }

    /** Builds the ad loader: this object loads too. */
    public nl2 U3() throws RemoteException {
        return this;
    }

    /** Loads an ad: no ad is served, so the ad listener hears a failure on the main thread. */
    public void Z0(kn2 request) throws RemoteException {
        final c target = adListener == null ? null : adListener.a;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.r(3);
                target.t(new m_2(3, "No fill."));
            }
        });
    }
}
