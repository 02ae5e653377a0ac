/*
 * Click handler for the share dialog's Cancel button; it only dismisses MainActivity's
 * shareDialog, which must already exist.
 */
package app.ui;

import android.view.View;

import com.velbenia.hindicalendarpanchang.MainActivity;

/**
 * "Cancel" in the share dialog: closes it.
 */
public class CancelListener implements View.OnClickListener {

    public final MainActivity activity;

    public CancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareDialog.dismiss();
    }
}
