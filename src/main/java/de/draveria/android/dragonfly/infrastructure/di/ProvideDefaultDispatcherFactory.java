package de.draveria.android.dragonfly.infrastructure.di;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProvideDefaultDispatcherFactory implements Dj.a_2 {
    /**
     * Each call returns whatever provideDefaultDispatcher gives; nothing is cached here.
     */
    public static CoroutineDispatcher init() {
        return lc.d_2.e(DragonflyInfrastructureHiltModule.Providers.provideDefaultDispatcher());
    }
}
