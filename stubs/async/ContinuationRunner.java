package async;

// Stand-in for Play services' continuation runner: its result task follows the task the
// continuation returned.
public final class ContinuationRunner extends ContinuationForwarder<ContinuationRunner.Continuation> {
    public interface Continuation {
        Object then(AsyncResult source) throws Exception;
    }

    public ContinuationRunner(Continuation continuation, SettableResult<Object> resultTask) {
        super(continuation, resultTask);
    }
}
