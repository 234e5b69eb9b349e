// Stands in for the ads SDK's state of one ad request, as an engine is built with it.
package app.component;

public final class RequestState {
    public final ViewInfo viewInfo;
    public final Adapter adapter;
    public final AppInfoStore appInfoStore;
    public final SessionSnapshot snapshot;
    public final Scheduler scheduler;
    public final ActivityListeners listeners;

    public RequestState(ViewInfo viewInfo, Session session, Adapter adapter, AppInfoStore appInfoStore,
            AdConfig adConfig, SessionSnapshot snapshot, Scheduler scheduler, ActivityListeners listeners) {
        this.viewInfo = viewInfo;
        this.adapter = adapter;
        this.appInfoStore = appInfoStore;
        this.snapshot = snapshot;
        this.scheduler = scheduler;
        this.listeners = listeners;
    }
}
