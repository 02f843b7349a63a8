package de.draveria.android.dragonfly.infrastructure.di;

import shop.network.api.ProductApi;
import in.y_2;

public final class ProvideInterceptorFactory {
    /**
     * Returns the ProductApi built from the client, despite the class name.
     */
    public static ProductApi init(y_2 client) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Providers.provideProductApi(client));
    }
}
