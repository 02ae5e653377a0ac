// Shortened name of the mobile-ads SDK's wrapper of an ad listener (stand-in).
package c.d.b.d.g.a;

import com.google.android.gms.ads.AdListener;

public class cg2 {
    public final AdListener a;

    public cg2(AdListener listener) {
        a = listener;
    }
}
