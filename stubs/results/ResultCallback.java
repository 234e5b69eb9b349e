package results;

// Stand-in for the SDK's result callback: receives one result.
public interface ResultCallback<T> {
    void onResult(T result);
}
