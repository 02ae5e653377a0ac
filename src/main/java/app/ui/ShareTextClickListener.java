/*
 * Shares a plain-text download invitation with the app name as its subject. It dismisses the
 * activity's share dialog, then opens a chooser of apps that accept text.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.velbenia.hindicalendarpanchang.MainActivity;
import com.velbenia.hindicalendarpanchang.R;

public class ShareTextClickListener implements
        View.OnClickListener
{
    public final MainActivity activity;

    public ShareTextClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any failure here is swallowed, including a null shareDialog; if dismiss throws, the
        // chooser never opens.
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "Download Hindi Calendar, Panchang and daily Rashifal app now " +
                            "at\n\nhttps://share.example/app");
            activity.shareDialog.dismiss();
            activity.startActivity(Intent.createChooser(sendIntent, "Choose one"));
        } catch (Exception ignored) { }
    }
}
