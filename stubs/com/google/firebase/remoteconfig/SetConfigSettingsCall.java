// Stand-in for Firebase Remote Config's "set settings" call: stores the minimum fetch interval in
// the fetch handler's settings.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public class SetConfigSettingsCall implements Callable<Void> {
    private final FirebaseRemoteConfig remoteConfig;
    private final FirebaseRemoteConfigSettings settings;

    public SetConfigSettingsCall(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.frcMetadata.preferences.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).apply();
        return null;
    }
}
