// Stand-in for Firebase Remote Config's cache of one value container: put and get as tasks.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized Task put(ConfigContainer container) {
        // Memory only; the real cache also writes the container to a file.
        this.container = container;
        return Tasks.forResult(container);
    }

    public Task get() {
        return Tasks.forResult(getBlocking());
    }

    public synchronized ConfigContainer getBlocking() {
        return container;
    }

    public String value(String key) {
        ConfigContainer current = getBlocking();
        return current == null || !current.configs.has(key) ? null : current.configs.optString(key);
    }
}
