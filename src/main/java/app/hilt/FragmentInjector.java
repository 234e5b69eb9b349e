package app.hilt;

import app.game.ui.GameFragmentInjector;
import app.generated.GeneratedMarker;
import app.home.ui.HomeFragmentInjector;
import app.viewmodel.ViewModelFactories;

/**
 * Base of FragmentCImpl, which injects both fragments and builds the view model factory config.
 */
public abstract class FragmentInjector implements GameFragmentInjector, HomeFragmentInjector,
        ViewModelFactories.FragmentEntryPoint, GeneratedMarker {
}
