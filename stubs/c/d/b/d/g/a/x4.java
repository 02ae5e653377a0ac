// Shortened name of the mobile-ads SDK's wrapper of a native-ad listener (stand-in).
package c.d.b.d.g.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class x4 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public x4(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        a = listener;
    }
}
