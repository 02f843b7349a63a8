/*
 * Creates the ProductApi from the given Retrofit through provideApi; if the provider returns null,
 * NullPointerException is thrown.
 */
package de.draveria.android.dragonfly.infrastructure.di;

import shop.network.api.ProductApi;
import retrofit2.Retrofit;

public final class ProvideInterceptorFactory {
    public static ProductApi init(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Companion.provideApi(retrofit));
    }
}
