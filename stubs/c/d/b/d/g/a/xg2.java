// Shortened name of the mobile-ads SDK's AdLoader builder internals (stand-in): b() makes the loader.
package c.d.b.d.g.a;

import android.content.Context;

public class xg2 {
    public xg2(qg2 clientFactory, Context context, String adUnitId, sa options) {
    }

    public jh2 b(Context context, boolean unused) {
        return new jh2();
    }
}
