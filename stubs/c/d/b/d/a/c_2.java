// Shortened name of the mobile-ads SDK's AdLoader (stand-in): a(request) loads through the loader
// that the builder made.
package c.d.b.d.a;

import android.content.Context;

import c.d.b.d.g.a.jh2;

public class c_2 {
    private final jh2 loader;

    public c_2(Context context, jh2 loader) {
        this.loader = loader;
    }

    public void a(d_2 request) {
        loader.load(request);
    }
}
