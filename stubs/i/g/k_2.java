// Stand-in for the Facebook SDK's FacebookSdk (shrunk name): keeps the application id; there is nothing to sign in to.
package i.g;

import android.content.Context;

public class k_2 {
    private static String applicationId;

    /** setApplicationId. */
    public static void m(String id) {
        applicationId = id;
    }

    /** sdkInitialize: nothing to start. */
    public static void k(Context context) {
    }
}
