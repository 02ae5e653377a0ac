// Shortened name of Firebase Remote Config's continuation after the defaults are stored (stand-in).
package c.d.c.t;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2 {
    public static final Task.SuccessContinuation a = result -> Tasks.forResult(null);
}
