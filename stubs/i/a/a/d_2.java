// Shortened name of the app-rating library's show listener: once shown, the Rate button takes focus.
package i.a.a;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class d_2 implements DialogInterface.OnShowListener {
    private final AlertDialog dialog;

    public d_2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).requestFocus();
    }
}
