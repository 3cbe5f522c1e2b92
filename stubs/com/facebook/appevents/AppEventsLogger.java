// Stand-in for the Facebook SDK's AppEventsLogger: no app events are sent.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    /** Nothing to activate. */
    public static void activateApp(Application application) {
    }
}
