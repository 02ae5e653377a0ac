// Stand-in for the mobile-ads SDK's start-up: no network; it records the app id it was started
// with and reports the start-up to the listener at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static String appId;

    public static void initialize(Context context, String applicationId) {
        initialize(context, applicationId, null);
    }

    public static void initialize(Context context, String applicationId, OnInitializationCompleteListener listener) {
        appId = applicationId;
        Log.i("Ads", "initialize " + applicationId);
        if (listener != null) {
            // Called at once here; the real SDK calls back when start-up ends.
            listener.onInitializationComplete();
        }
    }
}
