package de.draveria.android.dragonfly.infrastructure.di;

import appinfo.AppInfoInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.CookieJar;

public final class ProvideCombinedRepositoryFactory {
    /**
     * Combines the auth, app-info and URL-encoding interceptors plus the cookie jar into one OkHttpClient,
     * the same type ProvideRepositoryFactory builds from the app-info interceptor alone.
     */
    public static OkHttpClient init(Interceptor authInterceptor, AppInfoInterceptor appInfoInterceptor,
                              Interceptor urlEncodingInterceptor,
                              CookieJar cookieJar) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Companion.provideAuthenticatedClient(authInterceptor, appInfoInterceptor, urlEncodingInterceptor, cookieJar));
    }
}
