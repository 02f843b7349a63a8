package di2;

import android.content.Context;

import de.draveria.android.data.db.AppDatabase;
import injection.ValueProvider;
import json.JsonParser;
import provision.ProvisionChecks;

/**
 * The JSON parser goes to the database module along with the context; the result is checked.
 */
public final class AppDatabaseProvider implements ValueProvider<AppDatabase> {    public static AppDatabase provideAppDatabase(DatabaseModule databaseModule, Context context, JsonParser jsonParser) {
    return ProvisionChecks.checkProvided(databaseModule.provideAppDatabase(context,jsonParser));
  }
}
