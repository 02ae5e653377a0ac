// Shortened name of the app-rating library's "Later" button: it stores remindmelater and starts the
// launch count and the first-launch date again.
package i.a.a;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class b_2 implements DialogInterface.OnClickListener {
    private final SharedPreferences.Editor editor;

    public b_2(SharedPreferences.Editor editor) {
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
