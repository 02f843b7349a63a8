package di2;

import android.content.Context;

import injection.ValueProvider;
import provision.ProvisionChecks;

/**
 * Several providers here return String; callers tell them apart by provider, not by type.
 */
public final class StringProvider implements ValueProvider<String> {    public static String provideString(Context context) {
    return ProvisionChecks.checkProvided(AppProviders.factory.provideString(context));
  }
}
