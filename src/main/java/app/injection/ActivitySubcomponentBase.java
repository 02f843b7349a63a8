/*
 * Empty abstract class merging Hilt's activity-retained component with its builder and lifecycle
 * entry points, for a concrete subclass to implement.
 */
package app.injection;

public abstract class ActivitySubcomponentBase implements
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
