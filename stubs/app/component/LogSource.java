// Stands in for a log source (also a listener of its own kind) of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class LogSource extends Holder {
    public LogSource(Object... parts) {
        super(parts);
    }
}
