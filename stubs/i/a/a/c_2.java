// Shortened name of the app-rating library's "No thanks" button: it stores dontshowagain.
package i.a.a;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class c_2 implements DialogInterface.OnClickListener {
    private final SharedPreferences.Editor editor;

    public c_2(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putBoolean("dontshowagain", true).commit();
        dialog.dismiss();
    }
}
