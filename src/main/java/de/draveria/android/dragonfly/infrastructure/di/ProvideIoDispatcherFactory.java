package de.draveria.android.dragonfly.infrastructure.di;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProvideIoDispatcherFactory implements Dj.a_2 {
    /**
     * Each call returns whatever provideIoDispatcher gives; nothing is cached here.
     */
    public static CoroutineDispatcher init() {
        return lc.d_2.e(DragonflyInfrastructureHiltModule.Providers.provideIoDispatcher());
    }
}
