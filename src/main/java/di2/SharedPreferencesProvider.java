/*
 * Supplies SharedPreferences from databaseModule.providePreferences for the context; a null result
 * throws NullPointerException through checkNotNullFromProvides.
 */
package di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

public final class SharedPreferencesProvider {    public static SharedPreferences provideSharedPreferences(DatabaseModule databaseModule, Context context) {
    return  Preconditions.checkNotNullFromProvides(databaseModule.providePreferences(context));
  }
}
