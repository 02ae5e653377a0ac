// Stand-in for the crash-report SDK (no network): log(message) and logException log under the tag
// "Crashlytics".
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    public static void log(String message) {
        Log.i("Crashlytics", message);
    }

    public static void logException(Throwable error) {
        Log.w("Crashlytics", error);
    }
}
