package app.injection;

import de.draveria.android.dragonfly.ui.main.MainActivityInjector;

/**
 * Groups activity-level injector interfaces; any concrete subclass must satisfy all of them.
 */
public abstract class ActivityComponent implements
        cc.a_2,
        gc.a_2.a_3,
        hc.f_2.a_2,
        kc.a_2,
        MainActivityInjector {
}
