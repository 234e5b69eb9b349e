package app.hilt;

import app.generated.GeneratedMarker;
import app.main.MainActivityInjector;

/**
 * Base of ActivityCImpl, collecting the activity-scope entry points it must implement.
 */
public abstract class ActivityInjector implements MainActivityInjector,
    dagger.hilt.android.internal.managers.f_2.a_2, GeneratedMarker {
}
