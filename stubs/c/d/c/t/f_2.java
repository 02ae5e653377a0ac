// Shortened name of Firebase Remote Config's "set settings" call (stand-in): stores the minimum
// fetch interval in the fetch handler's settings.
package c.d.c.t;

import java.util.concurrent.Callable;

public class f_2 implements Callable<Void> {
    private final g_2 remoteConfig;
    private final l settings;

    public f_2(g_2 remoteConfig, l settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.g.h.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.b).apply();
        return null;
    }
}
