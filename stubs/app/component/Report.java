// Stands in for the report over the set of banner listeners of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Report extends Holder {
    public Report(Object... parts) {
        super(parts);
    }
}
