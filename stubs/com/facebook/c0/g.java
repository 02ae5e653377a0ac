// Stand-in for the app-event logger under its shortened name (no network): b(context) gives a
// logger, a(name) logs the event under the tag "AppEvents".
package com.facebook.c0;

import android.content.Context;
import android.util.Log;

public class g {
    public static g b(Context context) {
        return new g();
    }

    public void a(String eventName) {
        Log.i("AppEvents", "event " + eventName);
    }
}
