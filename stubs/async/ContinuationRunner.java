package async;

// Stand-in for Play services' continuation runner: its result task follows the task the
// continuation returned.
public final class ContinuationRunner implements AsyncResult.SuccessListener<Object>, AsyncResult.FailureListener, AsyncResult.CanceledListener {
    public interface Continuation {
        Object then(AsyncResult source) throws Exception;
    }

    public final Continuation continuation;
    public final SettableResult<Object> resultTask;

    public ContinuationRunner(Continuation continuation, SettableResult<Object> resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public void onSuccess(Object result) {
        resultTask.setResult(result);
    }

    @Override
    public void onFailure(Exception error) {
        resultTask.setException(error);
    }

    @Override
    public void onCanceled() {
        resultTask.setCanceled();
    }
}
