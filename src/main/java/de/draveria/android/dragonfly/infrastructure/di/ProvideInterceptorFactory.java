package de.draveria.android.dragonfly.infrastructure.di;

import shop.network.api.ProductApi;
import in.y_2;

public final class ProvideInterceptorFactory implements Dj.a_2 {
    /**
     * Returns the ProductApi built from the client, despite the class name.
     */
    public static ProductApi init(y_2 client) {
        return lc.d_2.e(DragonflyInfrastructureHiltModule.Providers.provideProductApi(client));
    }
}
