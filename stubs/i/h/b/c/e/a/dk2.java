// Stand-in for the Google Mobile Ads SDK's ad request parcel maker (shrunk name): the request goes to the loader as it is.
package i.h.b.c.e.a;

import android.content.Context;

public class dk2 {
    public static kn2 a(Context context, kn2 request) {
        return request;
    }
}
