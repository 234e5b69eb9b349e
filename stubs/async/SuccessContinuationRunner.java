package async;

// Stand-in for Play services' success-continuation runner: its result task follows the task the
// success continuation returned.
public final class SuccessContinuationRunner implements AsyncResult.SuccessListener<Object>, AsyncResult.FailureListener, AsyncResult.CanceledListener {
    public final SuccessHandler continuation;
    public final SettableResult<Object> resultTask;

    public SuccessContinuationRunner(SuccessHandler continuation, SettableResult<Object> resultTask) {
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
