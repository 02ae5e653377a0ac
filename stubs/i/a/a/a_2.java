// Shortened name of the app-rating library's "Rate" button: it stores dontshowagain and opens the
// app's store page (the https page where nothing handles market:).
package i.a.a;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class a_2 implements DialogInterface.OnClickListener {
    private final Context context;
    private final SharedPreferences.Editor editor;

    public a_2(Context context, SharedPreferences.Editor editor) {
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
