/*
 * Click handler for the share dialog's Rate entry; it sends the user to this app's own store
 * listing.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velbenia.hindicalendarpanchang.MainActivity;

/**
 * "Rate this app" in the share dialog: closes it and opens the app's store page, the https page
 * where nothing handles market: links.
 */
public class RateAppListener implements View.OnClickListener {

    public final MainActivity activity;

    public RateAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareDialog.dismiss();
        // The running package name serves as the store id, so the link is details?id= followed by
        // whatever getPackageName returns.
        String id = activity.getPackageName();
        try {
            // The market scheme needs the store app; without one, the ActivityNotFoundException
            // branch opens the same listing over https.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
