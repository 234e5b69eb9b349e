package app.hilt;

import app.generated.GeneratedMarker;
import app.viewmodel.ViewModelFactory;

/**
 * Base of ViewModelCImpl, which exposes view model providers keyed by fully qualified class name.
 */
public abstract class ViewModelInjector implements ViewModelFactory.MapEntryPoint, GeneratedMarker {
}
