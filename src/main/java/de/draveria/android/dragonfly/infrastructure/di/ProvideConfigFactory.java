package de.draveria.android.dragonfly.infrastructure.di;

import time.TimeProvider;

public final class ProvideConfigFactory implements Dj.a_2 {
    /**
     * Returns a TimeProvider, not a configuration, despite the class name.
     */
    public static TimeProvider init() {
        return lc.d_2.e(DragonflyInfrastructureHiltModule.Providers.provideTimeProvider());
    }
}
