// Stand-in for the mobile-ads SDK's banner view (no network): a request "loads" a blank banner;
// destroy, pause and resume are logged under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
        // onAdLoaded fires at once whenever a request exists, even from setAdListener; the real
        // AdView calls back only after a load finishes.
        if (request != null && listener != null) {
            listener.onAdLoaded();
        }
    }

    public AdRequest getRequest() {
        return request;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        Log.i("Ads", "banner " + adUnitId);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void destroy() {
        Log.i("Ads", "banner destroy");
    }

    public void pause() {
        Log.i("Ads", "banner pause");
    }

    public void resume() {
        Log.i("Ads", "banner resume");
    }
}
