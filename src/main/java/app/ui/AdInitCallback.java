/*
 * The listener passed to the mobile-ads SDK's initialisation. On completion it only writes a debug
 * line under the MainActivity tag.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.velbenia.hindicalendarpanchang.MainActivity;

/**
 * Receives the mobile-ads SDK's start-up.
 */
public class AdInitCallback implements OnInitializationCompleteListener {

    public final MainActivity activity;

    public AdInitCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete() {
        Log.d("MainActivity", "Mobile ads initialised");
    }
}
