/*
 * Base type of the activity-scope component: joins main-activity injection with the entry point
 * that yields fragment scope builders.
 */
package app.hilt;

import dagger.hilt.internal.GeneratedComponent;
import app.main.MainActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ActivityInjector implements MainActivityInjector,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
}
