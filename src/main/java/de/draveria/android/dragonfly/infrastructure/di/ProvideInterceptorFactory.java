package de.draveria.android.dragonfly.infrastructure.di;

import shop.network.api.ProductApi;
import retrofit2.Retrofit;

public final class ProvideInterceptorFactory implements Dj.a_2 {
    /**
     * Returns the ProductApi built from the client, despite the class name.
     */
    public static ProductApi init(Retrofit client) {
        return lc.d_2.e(DragonflyInfrastructureHiltModule.Providers.provideProductApi(client));
    }
}
