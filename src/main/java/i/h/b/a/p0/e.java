package i.h.b.a.p0;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppController;

/**
 * The app's preference store ("jsonData" from the backend, "rateCount", "rateUs") and the start-up
 * of the Google ads stand-in.
 */
public class e {

    public static SharedPreferences a_4;
    public static SharedPreferences.Editor b;

    // Opens the app's preferences; AppController.onCreate calls this first.
    public static SharedPreferences x() {
        a_4 = AppController.instance.getSharedPreferences(AppController.instance.getPackageName(), Context.MODE_PRIVATE);
        return a_4;
    }

    // The backend JSON stored by DataLoader, or "" before the first answer
    public static String s() {
        return a_4.getString("jsonData", "");
    }

    public static int t() {
        return a_4.getInt("rateCount", 0);
    }

    public static void q(String key, int value) {
        b = a_4.edit();
        b.putInt(key, value);
        b.commit();
    }

    public static void k(Object obj, String msg) {
        if (obj == null) {
            throw new NullPointerException(msg);
        }
    }

    // The ads stand-in has nothing to start, so initialization completes at once.
    public static void u(Context context, i.h.b.c.a.x.c listener) {
        listener.a(new i.h.b.c.a.x.b());
    }

    // Nothing to start in the ads stand-in for this app id.
    public static void v(Context context, String appId) {
    }

    // The ads stand-in serves no ads, so the request configuration changes nothing.
    public static void w(i.h.b.c.a.p configuration) {
    }
}
