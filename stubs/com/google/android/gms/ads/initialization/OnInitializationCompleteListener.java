// Stand-in for the mobile-ads SDK's start-up callback.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * Takes no argument; the real callback receives an InitializationStatus.
     */
    void onInitializationComplete();
}
