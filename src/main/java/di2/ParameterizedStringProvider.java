package di2;

import android.content.Context;

import injection.ValueProvider;
import provision.ProvisionChecks;
import app.preferences3.AppSettings;

/**
 * Passes the context and appSettings through to the factory; the result is checked before return.
 */
public final class ParameterizedStringProvider implements ValueProvider<String> {    public static String provideParameterizedString(Context context, AppSettings appSettings) {
    return ProvisionChecks.checkProvided(AppProviders.factory.provideParameterizedString(context,appSettings));
  }
}
