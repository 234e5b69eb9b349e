package app.component;

// Stand-in for the ads SDK's holder of a result.
public class ResultHolder {
    public final Object result;

    public ResultHolder(Object result) {
        this.result = result;
    }
}
