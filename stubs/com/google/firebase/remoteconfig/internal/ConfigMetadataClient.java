// Stand-in for Firebase Remote Config's settings store.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences preferences;

    ConfigMetadataClient(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
