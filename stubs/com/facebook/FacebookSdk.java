// Stand-in for the Facebook SDK's FacebookSdk: there is nothing to sign in to.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    /** The app id: not kept. */
    public static void setApplicationId(String applicationId) {
    }

    /** Nothing to start. */
    public static void sdkInitialize(Context applicationContext) {
    }
}
