/*
 * Ad listener for the exit dialog's native ad: any load failure collapses its container with GONE,
 * so the dialog takes no space for it.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.velbenia.hindicalendarpanchang.MainActivity;

/**
 * Hides the exit dialog's native ad container when no ad could be loaded.
 */
public class NativeAdFailedListener extends AdListener {

    public final MainActivity activity;
    public final LinearLayout nativeAdContainer;

    public NativeAdFailedListener(MainActivity activity, LinearLayout nativeAdContainer) {
        this.activity = activity;
        this.nativeAdContainer = nativeAdContainer;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is not inspected; every failure hides the container.
        nativeAdContainer.setVisibility(View.GONE);
    }
}
