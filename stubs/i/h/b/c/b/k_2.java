// Stand-in for the Google Mobile Ads SDK's logger (shrunk name): writes to the Android log.
package i.h.b.c.b;

import android.util.Log;

public class k_2 {
    /** Error. */
    public static void f2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    /** Warning. */
    public static void l2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    /** Remote call failure. */
    public static void s2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
