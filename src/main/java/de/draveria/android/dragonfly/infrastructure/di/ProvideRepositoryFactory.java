package de.draveria.android.dragonfly.infrastructure.di;

import network.CacheSource;
import okhttp3.OkHttpClient;

public final class ProvideRepositoryFactory {
    /**
     * Cache-only Al.n_2; ProvideCombinedRepositoryFactory returns the same type.
     */
    public static OkHttpClient init(CacheSource cacheSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Providers.provideRepository(cacheSource));
    }
}
