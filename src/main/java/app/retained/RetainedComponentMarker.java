package app.retained;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Marks the component that outlives activity recreation: Hilt keeps it in a view model of the
 * activity and builds each activity component from it.
 */
public interface RetainedComponentMarker extends ActivityRetainedComponent {
}
