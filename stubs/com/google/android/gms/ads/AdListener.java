// Stand-in for the mobile-ads SDK's ad listener: a() is onAdClosed, d() is onAdLoaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void d() {
    }
}
