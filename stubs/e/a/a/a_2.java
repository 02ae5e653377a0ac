// Older shortened name of the app-rating library (i.a.a): a(context, days, launches, daysLater,
// launchesLater) counts the launch and shows the prompt when a limit is reached, with the same rules
// and parts as the launcher's; a(flag) turns on the version-code check for later launches.
package e.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import i.a.a.b_2;
import i.a.a.c_2;
import i.a.a.d_2;
import i.a.a.e_2;
import i.a.a.f_2;
import i.a.a.i_2;

public final class a_2 {
    public static void a(boolean checkVersion) {
        e_2.c = checkVersion;
    }

    public static void a(Context context, int days, int launches, int daysLater, int launchesLater) {
        e_2.a = daysLater;
        e_2.b = launchesLater;
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        f_2 info = f_2.a(context);
        if (e_2.c && info.b != prefs.getInt("app_version_code", -1)) {
            editor.putInt("app_version_code", info.b);
            e_2.a(context);
            editor.apply();
        }
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        if (prefs.getBoolean("remindmelater", false)) {
            days = e_2.a;
            launches = e_2.b;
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
                    .setTitle(String.format(context.getString(i_2.apprater_dialog_title), info.a))
                    .setMessage(context.getString(i_2.apprater_rate_message))
                    .setCancelable(true)
                    .setPositiveButton(context.getString(i_2.apprater_rate), new i.a.a.a_2(context, editor))
                    .setNeutralButton(context.getString(i_2.apprater_later), new b_2(editor))
                    .setNegativeButton(context.getString(i_2.apprater_no_thanks), new c_2(editor))
                    .create();
            dialog.setOnShowListener(new d_2(dialog));
            dialog.show();
        }
        editor.apply();
    }
}
