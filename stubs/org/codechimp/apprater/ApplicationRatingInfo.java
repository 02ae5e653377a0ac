// Stand-in for the app-rating library's app information: the app's label and version code, read
// from the package manager.
package org.codechimp.apprater;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ApplicationRatingInfo {
    public final String applicationName;
    public final int applicationVersionCode;

    private ApplicationRatingInfo(String label, int versionCode) {
        applicationName = label;
        applicationVersionCode = versionCode;
    }

    public static ApplicationRatingInfo createApplicationInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        String label = String.valueOf(pm.getApplicationLabel(context.getApplicationInfo()));
        try {
            return new ApplicationRatingInfo(label, pm.getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return new ApplicationRatingInfo(label, 0);
        }
    }
}
