// Stands in for the ads SDK's activity-level module: the providers of the ad activity's
// dependencies and listener contributions, set by whoever builds the engine component.
package app.component;

import android.content.Context;

import app.media.MediaController;
import app.session.SessionEvent;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ActivityModule {
    public final BaseModule baseModule = new BaseModule();

    public Provider<Context> contextProvider;
    public Provider<?> uiContextProvider;
    public Provider<?> environmentProvider;
    public Provider<?> preferencesProvider;
    public Provider<?> nameProvider;
    public Provider<?> displayInfoProvider;
    public Provider<?> eventHandlerProvider;
    public Provider<?> interactionProvider;
    public Provider<Viewability> viewabilityProvider;
    public Provider<ActivityListener> activityListenerProvider;
    public Provider<Set<ListenerPair<Client>>> baseClientsProvider;
    public Provider<Set<ListenerPair<Client>>> extraClientsProvider;
    public Provider<ListenerPair<Hook>> baseHookProvider;
    public Provider<ListenerPair<Hook>> extraHookProvider;
    public Provider<Set<ListenerPair<Hook>>> baseHooksProvider;
    public Provider<Set<ListenerPair<Hook>>> extraHooksProvider;
    public Provider<Set<ListenerPair<Callback>>> baseCallbacksProvider;
    public Provider<ListenerPair<Banner>> baseBannerProvider;
    public Provider<Set<ListenerPair<Banner>>> baseBannersProvider;
    public Provider<Set<ListenerPair<Banner>>> extraBannersProvider;
    public Provider<ListenerPair<Dispatch>> baseDispatchProvider;
    public Provider<ListenerPair<Dispatch>> extraDispatchProvider;
    public Provider<Set<ListenerPair<Dispatch>>> baseDispatchesProvider;
    public Provider<Set<ListenerPair<Dispatch>>> extraDispatchesProvider;
    public Provider<Set<ListenerPair<LogSource>>> baseLogSourcesProvider;
    public Provider<Set<ListenerPair<AuthSource>>> baseAuthSourcesProvider;
    public Provider<ListenerPair<AppInfo>> baseAppInfoProvider;
    public Provider<ListenerPair<AppInfo>> extraAppInfoProvider;
    public Provider<ListenerPair<AppInfo>> defaultAppInfoProvider;
    public Provider<ListenerPair<AppInfo>> fallbackAppInfoProvider;
    public Provider<Set<ListenerPair<AppInfo>>> baseAppInfosProvider;
    public Provider<Set<ListenerPair<AppInfo>>> extraAppInfosProvider;
    public Provider<Set<ListenerPair<AppInfo>>> defaultAppInfosProvider;
    public Provider<Set<ListenerPair<SessionEvent>>> baseEventsProvider;
    public Provider<Set<ListenerPair<MediaController.Callbacks>>> mediaCallbacksProvider;
    public Provider<Set<ListenerPair<Font>>> baseFontsProvider;
    public Provider<Set<ListenerPair<Theme>>> baseThemesProvider;
    public Provider<Set<ListenerPair<LayoutEvent>>> baseLayoutEventsProvider;

    /** The module this one extends: the ad's configuration and the base activity listeners. */
    public static final class BaseModule {
        public AdConfig adConfig;
        public final Set<ListenerPair<ActivityListener>> listeners = new LinkedHashSet<>();
    }
}
