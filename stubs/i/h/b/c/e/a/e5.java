// Stand-in for the Google Mobile Ads SDK's unified native ad implementation (shrunk name): a holds the remote assets, c the icon.
package i.h.b.c.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import i.h.b.c.a.u.k_2;

public abstract class e5 extends k_2 {
    public Assets a;
    public Icon c;

    public interface Assets {
        /** Headline. */
        String a() throws RemoteException;
    }

    public static class Icon {
        public Drawable b_3;
    }
}
