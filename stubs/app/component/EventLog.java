// Stands in for the event log over the set of dispatch listeners of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class EventLog extends Holder {
    public EventLog(Object... parts) {
        super(parts);
    }
}
