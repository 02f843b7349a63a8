/*
 * Application base that holds a component manager, whose supplier builds the dependency graph with
 * this application as its context module, and injects the OneApp instance from that graph at most
 * once. onCreate calls inject before super.onCreate, so the injected fields are already set when
 * the parent's startup code runs. Both componentManager and generatedComponent go through the same
 * manager field.
 */
package app.injection;

import dagger.android.DaggerApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import de.draveria.android.oneapplication.OneApp;

public abstract class BaseInjectedApplication extends DaggerApplication implements GeneratedComponentManagerHolder {

    private boolean injected = false;

    private final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().applicationModule(new ApplicationContextModule(BaseInjectedApplication.this)).build();
        }
    });

    public final ApplicationComponentManager componentManager() {
        return component;
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call made during injection also
            // returns early.
            injected = true;
            ((AppInjector) generatedComponent()).inject((OneApp) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
