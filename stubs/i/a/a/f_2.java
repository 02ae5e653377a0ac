// Shortened name of the app-rating library's app information: a is the app's label, b its version
// code, both read from the package manager.
package i.a.a;

import android.content.Context;
import android.content.pm.PackageManager;

public final class f_2 {
    public final String a;
    public final int b;

    private f_2(String label, int versionCode) {
        a = label;
        b = versionCode;
    }

    public static f_2 a(Context context) {
        PackageManager pm = context.getPackageManager();
        String label = String.valueOf(pm.getApplicationLabel(context.getApplicationInfo()));
        try {
            return new f_2(label, pm.getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return new f_2(label, 0);
        }
    }
}
