// Shortened name of the Play services helpers the code calls (stand-in): f is Tasks.call and L
// Tasks.forResult (both complete at once on the calling thread), r checks for null, M3 and G3 log.
package c.d.b.d.d.n;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class t {
    public static Task f(Executor executor, Callable<?> callable) {
        try {
            return Task.forResult(callable.call());
        } catch (Exception e) {
            return Task.forException(e);
        }
    }

    public static Task L(Object result) {
        return Task.forResult(result);
    }

    public static <T> T r(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void M3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void G3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
