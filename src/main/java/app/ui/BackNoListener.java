/*
 * Click handler for the exit dialog's No button; it dismisses MainActivity's backDialog and leaves
 * the activity running.
 */
package app.ui;

import android.view.View;

import com.velbenia.hindicalendarpanchang.MainActivity;

/**
 * "No" in the exit dialog: closes it.
 */
public class BackNoListener implements View.OnClickListener {

    public final MainActivity activity;

    public BackNoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backDialog.dismiss();
    }
}
