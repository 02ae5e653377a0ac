// Shortened name of the mobile-ads SDK's native-ad loader internals (stand-in, no network): f7 sets
// the native-ad listener, W2 the ad listener, o4 builds; a request delivers a blank native ad.
package c.d.b.d.g.a;

import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class jh2 {
    private x4 nativeListener;
    private cg2 adListener;

    public void f7(x4 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void W2(cg2 listener) throws RemoteException {
        adListener = listener;
    }

    public jh2 o4() throws RemoteException {
        return this;
    }

    public void load(AdRequest request) {
        if (request == null) {
            if (adListener != null) adListener.a.onAdFailedToLoad(0);
        } else if (nativeListener != null) {
            nativeListener.a.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
        }
    }
}
