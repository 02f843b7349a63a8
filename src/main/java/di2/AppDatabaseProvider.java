/*
 * Supplies the AppDatabase that databaseModule.provideDatabase builds from the context and Gson;
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package di2;

import android.content.Context;

import de.draveria.android.data.db.AppDatabase;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

public final class AppDatabaseProvider {    public static AppDatabase provideAppDatabase(DatabaseModule databaseModule, Context context, Gson jsonParser) {
    return Preconditions.checkNotNullFromProvides(databaseModule.provideDatabase(context,jsonParser));
  }
}
