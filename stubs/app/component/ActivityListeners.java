// Stands in for the ads SDK's set of activity listeners handed to a request.
package app.component;

import java.util.Set;

public final class ActivityListeners {
    public final Set<ListenerPair<ActivityListener>> listeners;

    public ActivityListeners(Set<ListenerPair<ActivityListener>> listeners) {
        this.listeners = listeners;
    }
}
