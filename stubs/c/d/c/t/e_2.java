// Shortened name of Firebase Remote Config's continuation after a fetch (stand-in).
package c.d.c.t;

import com.google.android.gms.tasks.Task;

public final class e_2 {
    public static final Task.SuccessContinuation a = result -> Task.forResult(null);
}
