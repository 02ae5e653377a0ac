// Stand-in for Firebase Remote Config (no server): getString(key) gives the activated value, else
// the default, else "".
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final Context context;
    /**
     * Runs tasks on the calling thread; the real instance uses a background executor.
     */
    public final Executor executor = Runnable::run;
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
        fetchHandler = new ConfigFetchHandler(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE), executor);
    }

    public String getString(String key) {
        String value = activatedConfigsCache.value(key);
        if (value == null) {
            value = defaultConfigsCache.value(key);
        }
        return value == null ? "" : value;
    }
}
