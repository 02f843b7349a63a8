package app.di2;

import android.content.Context;
import checks.ViewModelKeys;
import app.error.mapper.ErrorMapper;
import locale.LocaleManager;
import provider.ValueProvider;

public final class AnalyticsFactory implements ValueProvider {
    /**
     * Uses the AppModule instance passed in; context and localeManager go in that order to
     * provideAnalyticsWrapper.
     */
    public static ErrorMapper provideAnalytics(AppModule appModule, Context context, LocaleManager localeManager) {
        return ViewModelKeys.checkNotNull(appModule.provideAnalyticsWrapper(context, localeManager));
    }
}
