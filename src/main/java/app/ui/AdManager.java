/*
 * Keeps one interstitial loading in a static field that MainActivity reads. loadAds builds a fresh
 * ad, and the ad's close listener calls loadAds again. So after each showing the field is replaced
 * by a new instance that starts loading at once.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.velbenia.hindicalendarpanchang.MainActivity;
import com.velbenia.hindicalendarpanchang.R;

/**
 * Holds the interstitial that MainActivity.showInterstitialAd shows. A new one is loaded as soon
 * as the shown one is closed.
 */
public class AdManager {

    public static InterstitialAd interstitialAd;

    public final MainActivity activity;

    public AdManager(MainActivity activity) {
        this.activity = activity;
    }

    public void loadAds() {
        // A new object on every call, so code still holding the old reference sees the closed ad,
        // not the new one.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAds();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
