// Stand-in for Firebase Remote Config's fetch handler (no server): a fetch gets an empty value
// container, since no server sends values.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    public final ConfigMetadataClient frcMetadata;
    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();

    public ConfigFetchHandler(SharedPreferences settings, Executor executor) {
        frcMetadata = new ConfigMetadataClient(settings);
        this.executor = executor;
    }

    public static Task fetchIfCacheExpiredAndNotThrottled(ConfigFetchHandler handler, long minimumFetchIntervalSeconds, Task cached) throws Exception {
        long lastFetch = handler.frcMetadata.preferences.getLong("last_fetch_time_in_millis", -1L);
        long now = System.currentTimeMillis();
        // Unlike Firebase's handler, no throttle or backoff check runs here, so a fetch never
        // fails for being throttled.
        if (cached.getResult() != null && lastFetch >= 0 && now - lastFetch < minimumFetchIntervalSeconds * 1000L) {
            return cached;
        }
        ConfigContainer.Builder fetched = ConfigContainer.newBuilder();
        fetched.builderConfigsJson = new JSONObject();
        handler.frcMetadata.preferences.edit().putLong("last_fetch_time_in_millis", now).apply();
        return handler.fetchedConfigsCache.put(fetched.build());
    }
}
