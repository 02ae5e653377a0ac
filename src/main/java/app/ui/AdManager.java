package app.ui;

import com.google.android.gms.ads.AdListener;
import com.velbenia.hindicalendarpanchang.MainActivity;
import com.velbenia.hindicalendarpanchang.R;

import c.d.b.d.a.d_2;
import c.d.b.d.a.j;

/**
 * Holds the interstitial that MainActivity.showInterstitialAd shows. A new one is loaded as soon
 * as the shown one is closed.
 */
public class AdManager {

    public static j interstitialAd;

    public final MainActivity activity;

    public AdManager(MainActivity activity) {
        this.activity = activity;
    }

    public void loadAds() {
        interstitialAd = new j(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {
                loadAds();
            }
        });
        interstitialAd.loadAd(new d_2.a_2().a());
    }
}
