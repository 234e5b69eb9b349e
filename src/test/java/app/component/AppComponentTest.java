/*
 * Builds an AppComponent from modules whose provider fields are filled by reflection, with a few
 * real objects set by hand, then checks how buildEngine wires them. Each build makes a new Engine
 * and RequestState but reuses the adapter, and both read the shared time and config objects when
 * the build runs, not when the component is made. A null view info or layout spec makes the build
 * fail with a NullPointerException.
 */
package app.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.storage.StorageSource;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppComponentTest {
    /**
     * These objects are handed to the component itself, so a test that changes them later changes
     * what the next buildEngine sees.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ActivityListener listener = new ActivityListener();
    private final ErrorReporter reporter = new ErrorReporter(context, "1");
    private final TimeSource time = new TimeSource(new Screen());
    private final ConfigSource config = new ConfigSource();

    private AppComponent component() throws IllegalAccessException {
        // fill runs first and the lines below replace some of its providers, so the hand-set ones
        // win.
        AppModule app = fill(new AppModule());
        app.errorReporterProvider = () -> reporter;
        app.requestConfigProvider = RequestConfig::new;
        ActivityModule activity = fill(new ActivityModule());
        activity.contextProvider = () -> context;
        activity.activityListenerProvider = () -> listener;
        activity.viewabilityProvider = Viewability::new;
        activity.baseModule.adConfig = new AdConfig();
        // Set on the shared objects rather than through providers; the rejection test sets these
        // back to null to force a failure.
        time.viewInfo = new ViewInfo();
        time.session = new Session();
        time.sessionId = "s1";
        config.layoutSpec = new LayoutSpec();
        config.parentInfo = new ParentInfo();
        return new AppComponent(app, activity, time, config, new StorageSource());
    }

    /** Gives each provider field of a module a provider of its name (a set of it, or an executor). */
    private static <M> M fill(M module) throws IllegalAccessException {
        // getFields gives only public fields, inherited ones included; a field that is not a
        // provider is left as it is.
        for (Field field : module.getClass().getFields()) {
            String name = field.getName();
            String type = field.getGenericType().getTypeName();
            // The Set check goes first on the generic type name, so a set provider gets a
            // singleton of its own field name, such as "extraClientsProvider".
            if (type.contains("Set<")) {
                field.set(module, (Provider<Set<String>>) () -> Collections.singleton(name));
            } else if (type.contains("Executor")) {
                // Runnable::run makes the executor run each task at once on the calling thread.
                field.set(module, (Provider<Executor>) () -> Runnable::run);
            } else if (field.getType() == Provider.class) {
                field.set(module, (Provider<String>) () -> name);
            }
        }
        return module;
    }

    @Test
    public void buildEngineBuildsANewEngineFromTheComponentsProviders() throws Exception {
        AppComponent component = component();
        Engine engine = component.buildEngine();
        Engine next = component.buildEngine();
        assertNotSame(engine, next);
        // Each build gives a fresh engine and request state, while the adapter below is the one
        // instance for both builds.
        assertNotSame(engine.requestState, next.requestState);
        RequestState state = engine.requestState;
        assertSame(component.adapterProvider.get(), state.adapter);
        assertSame(state.adapter, next.requestState.adapter);
        assertSame(component.appInfoStoreProvider.get(), state.appInfoStore);
        assertSame(component.schedulerProvider.get(), state.scheduler);
        assertSame(component.styleHolderProvider.get(), engine.styleHolder);
        assertSame(time.viewInfo, state.viewInfo);
        assertSame(time.session, state.snapshot.session);
        assertEquals("s1", state.snapshot.sessionId);
        assertSame(config.parentInfo, engine.parentInfo);
        assertSame(reporter, engine.errorContext.errorReporter);
        // the adapter is built from the gathered clients: the cached single one and every set's
        Set<?> clients = (Set<?>) state.adapter.parts.get(0);
        assertTrue(clients.contains(component.clientProvider.get()));
        // This string comes from the set provider that fill gave the extraClientsProvider field.
        assertTrue(clients.contains("extraClientsProvider"));
        // The activity listener is registered together with the shared executor instance.
        assertTrue(state.listeners.listeners.stream().anyMatch(
                pair -> pair.listener == listener && pair.executor == ExecutorModule.INSTANCE));
    }

    @Test
    public void buildEngineRejectsAMissingViewInfoOrLayoutSpec() throws Exception {
        AppComponent component = component();
        // The component already exists; the null is only read when buildEngine runs.
        time.viewInfo = null;
        assertMissing(component);
        time.viewInfo = new ViewInfo();
        config.layoutSpec = null;
        assertMissing(component);
    }

    private static void assertMissing(AppComponent component) {
        NullPointerException e = assertThrows(NullPointerException.class, component::buildEngine);
        // The same message is expected whichever of the two inputs is null.
        assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
    }
}
