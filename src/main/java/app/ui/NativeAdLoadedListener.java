/*
 * Callback for the native ad loader behind the exit dialog. Each loaded ad is handed to the
 * TemplateView, and then the container is made visible.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.velbenia.hindicalendarpanchang.MainActivity;

/**
 * Puts the loaded native ad into the exit dialog's template and shows its container.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final MainActivity activity;
    public final TemplateView template;
    public final LinearLayout nativeAdContainer;

    public NativeAdLoadedListener(MainActivity activity, TemplateView template, LinearLayout nativeAdContainer) {
        this.activity = activity;
        this.template = template;
        this.nativeAdContainer = nativeAdContainer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The ad is set before the container is shown, so the template never appears empty. A
        // later ad replaces the one shown, and a later failure is handled by
        // NativeAdFailedListener hiding the same container.
        template.setNativeAd(ad);
        nativeAdContainer.setVisibility(View.VISIBLE);
    }
}
