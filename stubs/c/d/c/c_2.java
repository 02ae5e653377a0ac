// Shortened name of Firebase's app object (stand-in, no network): b() is getInstance, a() checks
// that it is usable, d holds its components. It starts on first use with the app of this process.
package c.d.c;

import android.content.Context;

import c.d.c.t.o;

public class c_2 {
    private static c_2 instance;
    public final Components d;

    private c_2(Context context) {
        d = new Components(new o(context));
    }

    public static synchronized c_2 b() {
        if (instance == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                instance = new c_2(app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.", e);
            }
        }
        return instance;
    }

    public void a() {
    }

    public static final class Components {
        private final o remoteConfig;

        Components(o remoteConfig) {
            this.remoteConfig = remoteConfig;
        }

        public <T> T a(Class<T> type) {
            return type.isInstance(remoteConfig) ? type.cast(remoteConfig) : null;
        }
    }
}
