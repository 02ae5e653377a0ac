// Shortened name of the push-message SDK's entry (stand-in, no network): I(context) gives a builder
// (a context, i/j the in-focus display setting, g unsubscribe when notifications are off, b and c_4
// the handlers), L the builder in use, v(...) starts the SDK and records what it was started with.
package c.e;

import android.content.Context;
import android.util.Log;

public final class e2 {
    public enum s { None, InAppAlert, Notification }

    public static class g_2 {
        public Context a;
        public boolean i;
        public s j = s.InAppAlert;
        public boolean g;
        public Object b;
        public Object c_4;
    }

    public static g_2 L = new g_2();
    public static Context startedContext;
    public static String googleProjectNumber;
    public static String appId;

    public static g_2 I(Context context) {
        g_2 builder = new g_2();
        builder.a = context;
        return builder;
    }

    public static void v(Context context, String projectNumber, String oneSignalAppId, Object openedHandler, Object receivedHandler) {
        startedContext = context;
        googleProjectNumber = projectNumber;
        appId = oneSignalAppId;
        Log.i("OneSignal", "init " + oneSignalAppId + " " + projectNumber + " " + L.j);
    }
}
