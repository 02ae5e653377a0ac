// Shortened name of the mobile-ads SDK's InterstitialAd (stand-in): a() is isLoaded, f() is show.
package c.d.b.d.a;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class j extends InterstitialAd {
    public j(Context context) {
        super(context);
    }

    public boolean a() {
        return b();
    }

    public void f() {
        c();
    }
}
