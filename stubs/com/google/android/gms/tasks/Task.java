// Stand-in for Play services' Task: every task is complete when made, and continuations run at
// once on the calling thread (the executors are not used).
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class Task {
    public interface Continuation {
        Task then(Task task) throws Exception;
    }

    public interface SuccessContinuation {
        Task then(Object result) throws Exception;
    }

    private final Object result;
    private final Exception exception;

    Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Object getResult() {
        // Gives null for a failed task; the real getResult throws a RuntimeExecutionException that
        // wraps the exception.
        return result;
    }

    public Task continueWithTask(Executor executor, Continuation continuation) {
        try {
            return continuation.then(this);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task onSuccessTask(SuccessContinuation continuation) {
        if (exception != null) {
            return this;
        }
        try {
            return continuation.then(result);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task onSuccessTask(Executor executor, SuccessContinuation continuation) {
        return onSuccessTask(continuation);
    }
}
