package de.draveria.android.dragonfly.infrastructure.di;

import clock.ClockModel;

public final class ProvideClockFactory implements Dj.a_2 {
    /**
     * Each call delegates to provideClock; nothing is cached here.
     */
    public static ClockModel init() {
        return lc.d_2.e(DragonflyInfrastructureHiltModule.Providers.provideClock());
    }
}
