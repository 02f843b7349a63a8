/*
 * Supplies the AppDatabase by passing a Context, fetched on each get(), to the ClubLocalDataModule
 * instance's appDatabase method.
 */
package de.draveria.android.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.data.db.AppDatabase;

import javax.inject.Provider;

public final class ClubLocalDataModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final ClubLocalDataModule module;

  private final Provider<Context> contextProvider;

  public ClubLocalDataModule_ProvideAppDatabaseFactory(ClubLocalDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The database is built from whatever Context the provider yields at call time. This factory
    // holds no database of its own, so each get() calls the module again.
    return proxyProvideAppDatabase(module, contextProvider.get());
  }

  public static ClubLocalDataModule_ProvideAppDatabaseFactory create(ClubLocalDataModule module,
      Provider<Context> contextProvider) {
    return new ClubLocalDataModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase proxyProvideAppDatabase(ClubLocalDataModule instance, Context context) {
    AppDatabase database = instance.appDatabase(context);
    Preconditions.e(database);
    return database;
  }
}
