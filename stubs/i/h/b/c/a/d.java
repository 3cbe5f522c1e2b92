// Stand-in for the Google Mobile Ads SDK's AdLoader (shrunk name): holds the context and the built loader.
package i.h.b.c.a;

import android.content.Context;

import i.h.b.c.e.a.nl2;

public class d {
    public final Context a;
    public final nl2 b;

    public d(Context context, nl2 loader) {
        a = context;
        b = loader;
    }
}
