/*
 * Base type of the view-model scope, pairing its component interface with the entry point that
 * exposes the view-model map.
 */
package app.hilt;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.components.ViewModelComponent;

public abstract class ViewModelInjector implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    ViewModelComponent, GeneratedComponent {
}
