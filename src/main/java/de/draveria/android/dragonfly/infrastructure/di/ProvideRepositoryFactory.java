package de.draveria.android.dragonfly.infrastructure.di;

import network.CacheSource;
import okhttp3.OkHttpClient;

public final class ProvideRepositoryFactory implements Dj.a_2 {
    /**
     * Cache-only Al.n_2; ProvideCombinedRepositoryFactory returns the same type.
     */
    public static OkHttpClient init(CacheSource cacheSource) {
        return lc.d_2.e(DragonflyInfrastructureHiltModule.Providers.provideRepository(cacheSource));
    }
}
