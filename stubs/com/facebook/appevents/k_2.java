// Stand-in for the Facebook SDK's AppEventsLogger (shrunk name): no app events are sent.
package com.facebook.appevents;

import android.app.Application;

public class k_2 {
    /** activateApp. */
    public static void a(Application application) {
    }
}
