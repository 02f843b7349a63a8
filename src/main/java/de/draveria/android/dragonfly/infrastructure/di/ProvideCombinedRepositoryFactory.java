package de.draveria.android.dragonfly.infrastructure.di;

import appinfo.AppInfoInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.CookieJar;

public final class ProvideCombinedRepositoryFactory {
    /**
     * Combines network, cache and interceptor sources plus the session into one OkHttpClient, the same
     * type ProvideRepositoryFactory builds from the cache alone.
     */
    public static OkHttpClient init(Interceptor networkSource, AppInfoInterceptor cacheSource,
                              Interceptor interceptorSource,
                              CookieJar session) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Companion.provideAuthenticatedClient(networkSource, cacheSource, interceptorSource, session));
    }
}
