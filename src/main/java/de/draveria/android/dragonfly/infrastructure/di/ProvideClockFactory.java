package de.draveria.android.dragonfly.infrastructure.di;

import clock.ClockModel;

public final class ProvideClockFactory {
    /**
     * Each call delegates to provideClock; nothing is cached here.
     */
    public static ClockModel init() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Providers.provideClock());
    }
}
