// Stand-in for Firebase Remote Config's settings store: a is its preferences.
package c.d.c.t.q;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences a;

    ConfigMetadataClient(SharedPreferences preferences) {
        a = preferences;
    }
}
