// Stand-in for the Facebook SDK's FacebookSdk (shrunk name): there is nothing to sign in to.
package i.g;

import android.content.Context;

public class k_2 {
    /** setApplicationId. */
    public static void m(String id) {
    }

    /** sdkInitialize: nothing to start. */
    public static void k(Context context) {
    }
}
