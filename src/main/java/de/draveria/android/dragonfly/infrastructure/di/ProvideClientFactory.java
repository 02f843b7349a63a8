package de.draveria.android.dragonfly.infrastructure.di;

import app.config2.Configuration2;
import retrofit2.Retrofit;
import okhttp3.OkHttpClient;

public final class ProvideClientFactory {
    /**
     * The y_2 built here is the input that ProvideInterceptorFactory takes.
     */
    public static Retrofit init(OkHttpClient repositoryModel,
                           Configuration2 configuration) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Providers.provideClient(repositoryModel, configuration));
    }
}
