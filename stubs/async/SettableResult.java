package async;

// Stand-in for Play services' task that its owner completes by hand.
public class SettableResult<T> extends AsyncResult<T> {
    public boolean setResult(T result) {
        return complete(result, null, false);
    }

    public boolean setException(Exception error) {
        return complete(null, error, false);
    }

    public boolean setCanceled() {
        return complete(null, null, true);
    }
}
