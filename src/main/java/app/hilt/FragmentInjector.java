/*
 * Groups both fragment injection interfaces and the view-model factory entry point into one base
 * type, which the fragment-scope component extends.
 */
package app.hilt;

import app.game.ui.GameFragmentInjector;
import dagger.hilt.internal.GeneratedComponent;
import app.home.ui.HomeFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.components.FragmentComponent;

public abstract class FragmentInjector implements GameFragmentInjector, HomeFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}
