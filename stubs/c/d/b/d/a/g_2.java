// Shortened name of the mobile-ads SDK's AdView (stand-in): b(request) is loadAd.
package c.d.b.d.a;

import android.content.Context;

public class g_2 extends h_2 {
    public g_2(Context context) {
        super(context);
    }

    public void b(d_2 request) {
        loadAd(request);
    }
}
