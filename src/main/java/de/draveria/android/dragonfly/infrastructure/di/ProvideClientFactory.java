/*
 * Builds the Retrofit instance by passing the OkHttpClient and Configuration to the module's
 * provideRetrofit, and throws NullPointerException if that call returns null.
 */
package de.draveria.android.dragonfly.infrastructure.di;

import config.Configuration;
import retrofit2.Retrofit;
import okhttp3.OkHttpClient;

public final class ProvideClientFactory {
    /**
     * The Retrofit built here is the input that ProvideInterceptorFactory takes.
     */
    public static Retrofit init(OkHttpClient okHttpClient,
                           Configuration configuration) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Companion.provideRetrofit(okHttpClient, configuration));
    }
}
