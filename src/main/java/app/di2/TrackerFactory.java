/*
 * Returns the DrataViaRepository from AppModule.provideLanguageService, given the locale manager;
 * a null result throws an exception.
 */
package app.di2;

import daltaBex.DrataViaRepository;
import dagger.internal.Preconditions;
import locale.LocaleManager;

public final class TrackerFactory {
    public static DrataViaRepository provideTracker(AppModule appModule, LocaleManager localeManager) {
        return Preconditions.checkNotNullFromProvides(appModule.provideLanguageService(localeManager));
    }
}
