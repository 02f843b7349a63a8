package app.injection;

import de.draveria.android.oneapplication.OneApp;

/**
 * Injects the members of the application instance.
 */
public interface AppInjector {

    /**
     * BaseInjectedApplication calls this at most once per instance, guarded by its injected flag.
     */
    void inject(OneApp application);
}
