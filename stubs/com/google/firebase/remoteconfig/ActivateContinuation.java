// Stand-in for Firebase Remote Config's activation: the fetched values become the activated ones.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class ActivateContinuation implements Task.SuccessContinuation {
    private final FirebaseRemoteConfig remoteConfig;

    public ActivateContinuation(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task then(Object result) {
        ConfigContainer fetched = remoteConfig.fetchHandler.fetchedConfigsCache.getBlocking();
        if (fetched != null) {
            remoteConfig.activatedConfigsCache.put(fetched);
        }
        // True whenever something was fetched; Firebase answers false unless it is newer than the
        // activated values.
        return Tasks.forResult(fetched != null);
    }
}
