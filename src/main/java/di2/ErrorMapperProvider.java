package di2;

import android.content.Context;

import error.ErrorMapper;
import injection.ValueProvider;
import locale.LocaleManager;
import provision.ProvisionChecks;

/**
 * Built through the factory with the given locale manager; no instance is kept here.
 */
public final class ErrorMapperProvider implements ValueProvider<ErrorMapper> {    public static ErrorMapper provideErrorMapper(Context context, LocaleManager localeManager) {
    return ProvisionChecks.checkProvided(AppProviders.factory.provideErrorMapper(context,localeManager));
  }
}
