/*
 * Click handler for the exit dialog's Yes button.
 */
package app.ui;

import android.view.View;

import com.velbenia.hindicalendarpanchang.MainActivity;

/**
 * "Yes" in the exit dialog: closes it and leaves the app.
 */
public class BackYesListener implements View.OnClickListener {

    public final MainActivity activity;

    public BackYesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before finish keeps the dialog's window from outliving the finishing
        // activity.
        activity.backDialog.dismiss();
        activity.finish();
    }
}
