// Stands in for a session-event listener of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.session;

import app.component.Holder;

public final class SessionEvent extends Holder {
    public SessionEvent(Object... parts) {
        super(parts);
    }
}
