package tasks;

import async.ContinuationRunner;
import async.ExecutionFailure;
import async.ResultExecutors;
import async.SettableResult;

// Stand-in for Play services' task as the messaging code uses it: a task (async.AsyncResult) that
// completes once and can be followed by a continuation and a completion listener.
public final class PendingTask<T> extends SettableResult<T> {
    public interface CompleteListener<T> {
        void onComplete(PendingTask<T> task);
    }

    public boolean isSuccessful() {
        return isComplete() && !isCanceled() && getException() == null;
    }

    /** A task that completes with what the continuation makes of this one once it completes. */
    public PendingTask<Object> then(ContinuationRunner.Continuation continuation) {
        PendingTask<Object> next = new PendingTask<>();
        addListener(task -> {
            try {
                next.setResult(continuation.then(task));
            } catch (ExecutionFailure failure) {
                next.setException(failure.getCause() instanceof Exception ? (Exception) failure.getCause() : failure);
            } catch (Exception error) {
                next.setException(error);
            }
        });
        return next;
    }

    /** The listener is told once, when the task completes, however it completes. */
    public PendingTask<T> addListener(CompleteListener<T> listener) {
        addOnSuccessListener(ResultExecutors.immediate, result -> listener.onComplete(this));
        addOnFailureListener(ResultExecutors.immediate, error -> listener.onComplete(this));
        addOnCanceledListener(ResultExecutors.immediate, () -> listener.onComplete(this));
        return this;
    }
}
