package async;

// Stand-in for Play services' unchecked wrapper of a task's failure.
public class ExecutionFailure extends RuntimeException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}
