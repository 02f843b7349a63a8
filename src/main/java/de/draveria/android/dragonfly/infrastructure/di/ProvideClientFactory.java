package de.draveria.android.dragonfly.infrastructure.di;

import app.config2.Configuration2;
import in.y_2;

public final class ProvideClientFactory implements Dj.a_2 {
    /**
     * The y_2 built here is the input that ProvideInterceptorFactory takes.
     */
    public static y_2 init(Al.n_2 repositoryModel,
                           Configuration2 configuration) {
        return lc.d_2.e(DragonflyInfrastructureHiltModule.Providers.provideClient(repositoryModel, configuration));
    }
}
