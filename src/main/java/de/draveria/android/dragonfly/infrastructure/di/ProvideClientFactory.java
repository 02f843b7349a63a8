package de.draveria.android.dragonfly.infrastructure.di;

import app.config2.Configuration2;
import in.y_2;

public final class ProvideClientFactory {
    /**
     * The y_2 built here is the input that ProvideInterceptorFactory takes.
     */
    public static y_2 init(Al.n_2 repositoryModel,
                           Configuration2 configuration) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Providers.provideClient(repositoryModel, configuration));
    }
}
