/*
 * Click handler for the share dialog's More apps entry. It dismisses the dialog first and then
 * opens the developer page named by AppConfig.playStoreId.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velbenia.hindicalendarpanchang.MainActivity;

/**
 * "More apps" in the share dialog: closes it and opens the store page of the developer whose id
 * Remote Config gives in play_store_id.
 */
public class MoreAppsListener implements View.OnClickListener {

    public final MainActivity activity;

    public MoreAppsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareDialog.dismiss();
        try {
            // The market scheme needs the store app. When no activity handles it, startActivity
            // throws ActivityNotFoundException and the https page opens instead. playStoreId is
            // read at click time, so a later Remote Config value applies.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://dev?id=" + AppConfig.playStoreId)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=" + AppConfig.playStoreId)));
        }
    }
}
