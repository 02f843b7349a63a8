package de.draveria.android.dragonfly.infrastructure.di;

import config.CountryConfigProvider;
import app.config2.Configuration2;

public final class ProvideMapperFactory {
    /**
     * Returns the Configuration2 built from the country config provider.
     */
    public static Configuration2 init(CountryConfigProvider provider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Providers.provideConfiguration(provider));
    }
}
