// Stand-in for the app-event logger (no network): newLogger(context) gives a logger, logEvent(name)
// logs the event under the tag "AppEvents".
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.i("AppEvents", "event " + eventName);
    }
}
