package app.injection;

import application.BaseApplication;
import de.draveria.android.oneapplication.OneApp;

public abstract class BaseInjectedApplication extends BaseApplication implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private boolean injected = false;

    private final dagger.hilt.android.internal.managers.ApplicationComponentManager component = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().applicationModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseInjectedApplication.this)).build();
        }
    });

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return component;
    }

    protected void inject() {
        // The flag is set before injecting, so a nested inject() call returns without reinjecting.
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).inject((OneApp) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so fields are already set when BaseApplication's
        // onCreate runs.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
