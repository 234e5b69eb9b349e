package async;

// Stand-in for Play services' success continuation: turns a result into the next task.
public interface SuccessHandler {
    AsyncResult then(Object result) throws Exception;
}
