/*
 * Derives the Configuration from a CountryConfigProvider through provideConfiguration. This is the
 * type ProvideClientFactory.init requires, and a null result throws NullPointerException.
 */
package de.draveria.android.dragonfly.infrastructure.di;

import config.CountryConfigProvider;
import config.Configuration;

public final class ProvideMapperFactory {
    public static Configuration init(CountryConfigProvider provider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Companion.provideConfiguration(provider));
    }
}
