/*
 * Returns the TimeProvider from AppModule.provideClock, which takes no arguments; a null result is
 * rejected.
 */
package app.di2;

import dagger.internal.Preconditions;
import time.TimeProvider;

public final class LocalizationFactory {
    public static TimeProvider provideLocalization(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideClock());
    }
}
