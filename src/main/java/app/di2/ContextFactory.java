/*
 * Returns the Context that AppModule.provideLocalizedContext builds from the given context and
 * locale manager, and rejects a null result.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import locale.LocaleManager;

public final class ContextFactory {
    public static Context provideContext(AppModule appModule, Context context, LocaleManager localeManager) {
        return Preconditions.checkNotNullFromProvides(appModule.provideLocalizedContext(context, localeManager));
    }
}
