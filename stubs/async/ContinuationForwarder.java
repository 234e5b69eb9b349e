package async;

// Stand-in for Play services' continuation runners' shared part: the continuation, and the result
// task that follows the task the continuation returned.
public abstract class ContinuationForwarder<C> implements AsyncResult.SuccessListener<Object>, AsyncResult.FailureListener, AsyncResult.CanceledListener {
    public final C continuation;
    public final SettableResult<Object> resultTask;

    protected ContinuationForwarder(C continuation, SettableResult<Object> resultTask) {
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
