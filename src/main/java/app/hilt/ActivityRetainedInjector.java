/*
 * Base type of the retained scope. It joins the app's marker interface with the entry points for
 * activity builders and the retained lifecycle, so one object answers to all three.
 */
package app.hilt;

import dagger.hilt.internal.GeneratedComponent;
import app.retained.RetainedComponentMarker;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public abstract class ActivityRetainedInjector implements RetainedComponentMarker,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
