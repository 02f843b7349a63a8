package app.di2;

import daltaBex.DrataViaRepository;
import checks.ViewModelKeys;
import locale.LocaleManager;
import provider.ValueProvider;

public final class TrackerFactory implements ValueProvider {
    /**
     * Uses the AppModule instance passed in; localeManager goes unchanged to
     * provideLanguageService before the null check.
     */
    public static DrataViaRepository provideTracker(AppModule appModule, LocaleManager localeManager) {
        return ViewModelKeys.checkNotNull(appModule.provideLanguageService(localeManager));
    }
}
