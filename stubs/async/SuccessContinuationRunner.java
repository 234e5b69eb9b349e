package async;

// Stand-in for Play services' success-continuation runner: its result task follows the task the
// success continuation returned.
public final class SuccessContinuationRunner extends ContinuationForwarder<SuccessHandler> {
    public SuccessContinuationRunner(SuccessHandler continuation, SettableResult<Object> resultTask) {
        super(continuation, resultTask);
    }
}
