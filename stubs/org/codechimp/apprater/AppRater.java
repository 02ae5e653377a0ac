// Stand-in for the app-rating prompt library (preferences "apprater", strings apprater_* in the
// app's res). app_launched(context, days, launches, daysLater, launchesLater) counts the launch and
// shows the prompt when a limit is reached; the nested listeners are the prompt's buttons.
package org.codechimp.apprater;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.velbenia.hindicalendarpanchang.R;

public final class AppRater {
    /** Days and launches to wait after "Later". */
    public static int DAYS_UNTIL_PROMPT_FOR_REMIND_LATER = 3;
    public static int LAUNCHES_UNTIL_PROMPT_FOR_REMIND_LATER = 7;
    /** When set, a new version code clears the stored rating data. */
    public static boolean isVersionCodeCheckEnabled;

    public static void setVersionCodeCheckEnabled(boolean versionCodeCheck) {
        isVersionCodeCheckEnabled = versionCodeCheck;
    }

    public static void app_launched(Context context, int days, int launches, int daysLater, int launchesLater) {
        DAYS_UNTIL_PROMPT_FOR_REMIND_LATER = daysLater;
        LAUNCHES_UNTIL_PROMPT_FOR_REMIND_LATER = launchesLater;
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        ApplicationRatingInfo info = ApplicationRatingInfo.createApplicationInfo(context);
        if (isVersionCodeCheckEnabled && info.applicationVersionCode != prefs.getInt("app_version_code", -1)) {
            editor.putInt("app_version_code", info.applicationVersionCode);
            clearSharedPreferences(context);
            editor.apply();
        }
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        if (prefs.getBoolean("remindmelater", false)) {
            days = DAYS_UNTIL_PROMPT_FOR_REMIND_LATER;
            launches = LAUNCHES_UNTIL_PROMPT_FOR_REMIND_LATER;
        }
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);
        long firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", firstLaunch);
        }
        if (launchCount >= launches || System.currentTimeMillis() >= firstLaunch + days * 24L * 60 * 60 * 1000) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(String.format(context.getString(R.string.apprater_dialog_title), info.applicationName))
                    .setMessage(context.getString(R.string.apprater_rate_message))
                    .setCancelable(true)
                    .setPositiveButton(context.getString(R.string.apprater_rate), new RateListener(context, editor))
                    .setNeutralButton(context.getString(R.string.apprater_later), new LaterListener(editor))
                    .setNegativeButton(context.getString(R.string.apprater_no_thanks), new NoThanksListener(editor))
                    .create();
            dialog.setOnShowListener(new FocusRateOnShow(dialog));
            dialog.show();
        }
        editor.apply();
    }

    /** Removes the stored rating data. */
    public static void clearSharedPreferences(Context context) {
        context.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .remove("dontshowagain").remove("remindmelater")
                .remove("launch_count").remove("date_firstlaunch").commit();
    }

    /** "Rate": stores dontshowagain and opens the app's store page (the https page where nothing handles market:). */
    public static final class RateListener implements DialogInterface.OnClickListener {
        private final Context context;
        private final SharedPreferences.Editor editor;

        public RateListener(Context context, SharedPreferences.Editor editor) {
            this.context = context;
            this.editor = editor;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            editor.putBoolean("dontshowagain", true).commit();
            String id = context.getPackageName();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            }
            dialog.dismiss();
        }
    }

    /** "Later": stores remindmelater and starts the launch count and the first-launch date again. */
    public static final class LaterListener implements DialogInterface.OnClickListener {
        private final SharedPreferences.Editor editor;

        public LaterListener(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            editor.putBoolean("remindmelater", true)
                    .putLong("date_firstlaunch", System.currentTimeMillis())
                    .putLong("launch_count", 0).commit();
            dialog.dismiss();
        }
    }

    /** "No thanks": stores dontshowagain. */
    public static final class NoThanksListener implements DialogInterface.OnClickListener {
        private final SharedPreferences.Editor editor;

        public NoThanksListener(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            editor.putBoolean("dontshowagain", true).commit();
            dialog.dismiss();
        }
    }

    /** Once the prompt shows, the Rate button takes focus. */
    public static final class FocusRateOnShow implements DialogInterface.OnShowListener {
        private final AlertDialog dialog;

        public FocusRateOnShow(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onShow(DialogInterface shown) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).requestFocus();
        }
    }
}
