package app.di2;

import checks.ViewModelKeys;
import provider.ValueProvider;
import time.TimeProvider;

public final class LocalizationFactory implements ValueProvider {
    /**
     * Takes only the module, because provideClock takes no arguments.
     */
    public static TimeProvider provideLocalization(AppModule appModule) {
        return ViewModelKeys.checkNotNull(appModule.provideClock());
    }
}
