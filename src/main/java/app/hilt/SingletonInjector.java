/*
 * Combines the application injector, the fragment context flag entry point and the builder entry
 * points for retained and service scopes into one base type. The singleton component thus answers
 * to each of these interfaces.
 */
package app.hilt;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;

public abstract class SingletonInjector implements ApplicationInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent {
}
