// Shortened name of Firebase Remote Config's component (stand-in): c() gives the default instance.
package c.d.c.t;

import android.content.Context;

public class o {
    private final Context context;
    private g_2 defaultInstance;

    public o(Context context) {
        this.context = context;
    }

    public synchronized g_2 c() {
        if (defaultInstance == null) {
            defaultInstance = new g_2(context);
        }
        return defaultInstance;
    }
}
