/*
 * Abstract class with an empty body that joins Hilt's activity component and entry-point contracts
 * with MainActivityInjector, so one concrete subclass must satisfy them all.
 */
package app.injection;

import de.draveria.android.dragonfly.ui.main.MainActivityInjector;

public abstract class ActivityComponent implements
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        MainActivityInjector {
}
