package app.hilt;

import app.generated.GeneratedMarker;
import app.retained.RetainedComponentMarker;

/**
 * Base of ActivityRetainedCImpl, which supplies the activity builder and the retained lifecycle.
 */
public abstract class ActivityRetainedInjector implements RetainedComponentMarker,
    dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.c_3, GeneratedMarker {
}
