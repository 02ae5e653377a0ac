// Shortened name of Firebase Remote Config (stand-in, no server): a(key) gives the activated value,
// else the default, else "". a is the context, c_4 the executor, f the defaults, g the fetch handler.
package c.d.c.t;

import android.content.Context;

import c.d.c.t.q.ConfigCacheClient;
import c.d.c.t.q.k;

import java.util.concurrent.Executor;

public class g_2 {
    public final Context a;
    public final Executor c_4 = Runnable::run;
    public final ConfigCacheClient f = new ConfigCacheClient();
    public final ConfigCacheClient activated = new ConfigCacheClient();
    public final k g;

    g_2(Context context) {
        a = context;
        g = new k(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE), c_4);
    }

    public String a(String key) {
        String value = activated.value(key);
        if (value == null) {
            value = f.value(key);
        }
        return value == null ? "" : value;
    }
}
