// Stands in for the ads SDK's state of one ad request, as an engine is built with it.
package app.component;

public final class RequestState {
    public final ViewInfo viewInfo;
    public final Session session;
    public final Adapter adapter;
    public final AppInfoStore appInfoStore;
    public final AdConfig adConfig;
    public final SessionSnapshot snapshot;
    public final Scheduler scheduler;
    public final ActivityListeners listeners;

    public RequestState(ViewInfo viewInfo, Session session, Adapter adapter, AppInfoStore appInfoStore,
            AdConfig adConfig, SessionSnapshot snapshot, Scheduler scheduler, ActivityListeners listeners) {
        this.viewInfo = viewInfo;
        this.session = session;
        this.adapter = adapter;
        this.appInfoStore = appInfoStore;
        this.adConfig = adConfig;
        this.snapshot = snapshot;
        this.scheduler = scheduler;
        this.listeners = listeners;
    }
}
