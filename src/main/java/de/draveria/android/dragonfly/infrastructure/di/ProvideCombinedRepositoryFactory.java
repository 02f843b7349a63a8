package de.draveria.android.dragonfly.infrastructure.di;

import network.CacheSource;
import network.InterceptorSource;
import network.NetworkSource;
import okhttp3.OkHttpClient;
import okhttp3.CookieJar;

public final class ProvideCombinedRepositoryFactory {
    /**
     * Combines network, cache and interceptor sources plus the session into one Al.n_2, the same
     * type ProvideRepositoryFactory builds from the cache alone.
     */
    public static OkHttpClient init(NetworkSource networkSource, CacheSource cacheSource,
                              InterceptorSource interceptorSource,
                              CookieJar session) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Providers.provideCombinedRepository(networkSource, cacheSource, interceptorSource, session));
    }
}
