/*
 * Wraps one private SharedPreferences file, named after the package, in static helpers. open must
 * run before any getter or putInt, since they all read the static prefs field that only open
 * assigns.
 */
package com.dranoVio.mBitphoto.mBitmusic.etc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference store ("jsonData" from the backend, "rateCount", "rateUs").
 */
public class AppPreferences {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    // Opens the app's preferences; AppController.onCreate calls this first.
    public static SharedPreferences open() {
        prefs = AppController.instance.getSharedPreferences(AppController.instance.getPackageName(), Context.MODE_PRIVATE);
        return prefs;
    }

    // The backend JSON stored by DataLoader, or "" before the first answer
    public static String getJsonData() {
        return prefs.getString("jsonData", "");
    }

    public static int getRateCount() {
        return prefs.getInt("rateCount", 0);
    }

    public static void putInt(String key, int value) {
        editor = prefs.edit();
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread, and each call replaces the shared
        // editor field.
        editor.commit();
    }
}
