package de.draveria.android.dragonfly.infrastructure.di;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProvideMainDispatcherFactory implements Dj.a_2 {
    /**
     * Each call returns whatever provideMainDispatcher gives; nothing is cached here.
     */
    public static CoroutineDispatcher init() {
        return lc.d_2.e(DragonflyInfrastructureHiltModule.Providers.provideMainDispatcher());
    }
}
