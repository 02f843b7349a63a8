package app.di2;

import android.content.Context;
import checks.ViewModelKeys;
import locale.LocaleManager;
import provider.ValueProvider;

public final class ContextFactory implements ValueProvider {
    /**
     * Takes one Context and returns the Context that provideLocalizedContext builds from it and
     * localeManager.
     */
    public static Context provideContext(AppModule appModule, Context context, LocaleManager localeManager) {
        return ViewModelKeys.checkNotNull(appModule.provideLocalizedContext(context, localeManager));
    }
}
