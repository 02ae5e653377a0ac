// Shortened name of Firebase Remote Config's activation (stand-in): the fetched values become the
// activated ones.
package c.d.c.t;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import c.d.c.t.q.f_2;

public class c_2 implements Task.SuccessContinuation {
    private final g_2 remoteConfig;

    public c_2(g_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task then(Object result) {
        f_2 fetched = remoteConfig.g.f.get();
        if (fetched != null) {
            remoteConfig.activated.e(fetched);
        }
        return Tasks.forResult(fetched != null);
    }
}
