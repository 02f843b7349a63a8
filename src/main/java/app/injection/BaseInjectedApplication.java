package app.injection;

import application.BaseApplication;
import de.draveria.android.oneapplication.OneApp;

public abstract class BaseInjectedApplication extends BaseApplication implements kc.c_2 {

    private boolean injected = false;

    private final hc.d_2 component = new hc.d_2(new hc.e_2() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().applicationModule(new ic.a_2(BaseInjectedApplication.this)).build();
        }
    });

    public final hc.d_2 d() {
        return component;
    }

    protected void inject() {
        // The flag is set before injecting, so a nested inject() call returns without reinjecting.
        if (!injected) {
            injected = true;
            ((AppInjector) w0()).inject((OneApp) kc.e_2.a(this));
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
    public final Object w0() {
        return d().w0();
    }
}
