// Stand-in for Firebase's component registry: get(type) gives the component of that type.
package com.google.firebase.components;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class ComponentRuntime {
    private final RemoteConfigComponent remoteConfig;

    public ComponentRuntime(RemoteConfigComponent remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public <T> T get(Class<T> type) {
        return type.isInstance(remoteConfig) ? type.cast(remoteConfig) : null;
    }
}
