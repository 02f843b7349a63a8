package de.draveria.android.dragonfly.infrastructure.di;

import appinfo.AppInfoInterceptor;
import okhttp3.OkHttpClient;

public final class ProvideRepositoryFactory {
    /**
     * Cache-only OkHttpClient; ProvideCombinedRepositoryFactory returns the same type.
     */
    public static OkHttpClient init(AppInfoInterceptor cacheSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Companion.provideRepositoryClient(cacheSource));
    }
}
