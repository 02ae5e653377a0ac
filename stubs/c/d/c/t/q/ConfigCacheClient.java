// Stand-in for Firebase Remote Config's cache of one value container: e() puts, b() gets, as tasks.
package c.d.c.t.q;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private f_2 container;

    public synchronized Task e(f_2 container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public Task b() {
        return Tasks.forResult(get());
    }

    public synchronized f_2 get() {
        return container;
    }

    public String value(String key) {
        f_2 current = get();
        return current == null || !current.configs.has(key) ? null : current.configs.optString(key);
    }
}
