// Shortened name of the mobile-ads SDK's start-up entry (stand-in): d().b(...) is MobileAds.initialize.
package c.d.b.d.g.a;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class kj2 {
    private static final kj2 INSTANCE = new kj2();

    public static kj2 d() {
        return INSTANCE;
    }

    public void b(Context context, String appId, OnInitializationCompleteListener listener) {
        MobileAds.initialize(context, appId, listener);
    }
}
