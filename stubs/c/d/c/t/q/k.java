// Shortened name of Firebase Remote Config's fetch handler (stand-in, no server): a fetch gets an
// empty value container, since no server sends values. j is the default minimum fetch interval,
// h the settings, c_4 the executor, f the cache of fetched values.
package c.d.c.t.q;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.util.concurrent.Executor;

public class k {
    public static final long j = 43200L;
    public final ConfigMetadataClient h;
    public final Executor c_4;
    public final ConfigCacheClient f = new ConfigCacheClient();

    public k(SharedPreferences settings, Executor executor) {
        h = new ConfigMetadataClient(settings);
        c_4 = executor;
    }

    public static Task b(k handler, long minimumFetchIntervalSeconds, Task cached) throws Exception {
        long lastFetch = handler.h.a.getLong("last_fetch_time_in_millis", -1L);
        long now = System.currentTimeMillis();
        if (cached.getResult() != null && lastFetch >= 0 && now - lastFetch < minimumFetchIntervalSeconds * 1000L) {
            return cached;
        }
        f_2.b_2 fetched = f_2.b();
        fetched.a = new JSONObject();
        handler.h.a.edit().putLong("last_fetch_time_in_millis", now).apply();
        return handler.f.e(fetched.a());
    }
}
