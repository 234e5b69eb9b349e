// Stands in for the scheduler of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Scheduler extends Holder {
    public Scheduler(Object... parts) {
        super(parts);
    }
}
