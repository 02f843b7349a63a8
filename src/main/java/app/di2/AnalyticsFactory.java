/*
 * Builds an ErrorMapper by passing the context and locale manager to
 * AppModule.provideAnalyticsWrapper; checkNotNullFromProvides throws rather than returning null.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import app.error.mapper.ErrorMapper;
import locale.LocaleManager;

public final class AnalyticsFactory {
    public static ErrorMapper provideAnalytics(AppModule appModule, Context context, LocaleManager localeManager) {
        return Preconditions.checkNotNullFromProvides(appModule.provideAnalyticsWrapper(context, localeManager));
    }
}
