// Stand-in for Firebase Remote Config's continuation after a fetch.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FetchContinuation {
    public static final Task.SuccessContinuation INSTANCE = result -> Tasks.forResult(null);
}
