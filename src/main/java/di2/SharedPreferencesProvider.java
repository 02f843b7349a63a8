package di2;

import android.content.Context;
import android.content.SharedPreferences;

import injection.ValueProvider;
import provision.ProvisionChecks;

/**
 * Built by the database module from the context; the result passes checkProvided.
 */
public final class SharedPreferencesProvider implements ValueProvider<SharedPreferences> {    public static SharedPreferences provideSharedPreferences(DatabaseModule databaseModule, Context context) {
    return  ProvisionChecks.checkProvided(databaseModule.provideSharedPreferences(context));
  }
}
