package app.hilt;

import app.flags.FragmentContextFlags;
import app.generated.GeneratedMarker;

/**
 * Base of AppComponent, the single scope that owns the database and its DAOs.
 */
public abstract class SingletonInjector implements ApplicationInjector,
    FragmentContextFlags.FlagsEntryPoint, dagger.hilt.android.internal.managers.c_2.a_2, GeneratedMarker {
}
