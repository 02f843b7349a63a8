/*
 * Supplies the ErrorMapper that AppProviders.Companion.createLocaleContext returns for the context
 * and locale manager; a null result throws NullPointerException via checkNotNullFromProvides.
 */
package di2;

import android.content.Context;

import app.error.mapper.ErrorMapper;
import locale.LocaleManager;
import dagger.internal.Preconditions;

public final class ErrorMapperProvider {    public static ErrorMapper provideErrorMapper(Context context, LocaleManager localeManager) {
    return Preconditions.checkNotNullFromProvides(AppProviders.Companion.createLocaleContext(context,localeManager));
  }
}
