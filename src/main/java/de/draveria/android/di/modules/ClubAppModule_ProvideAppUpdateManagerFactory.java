/*
 * Hands out an AppUpdateManager: each get() takes a Context from the provider and passes it to
 * ClubAppModule.provideAppUpdateManager through the static proxy method.
 */
package de.draveria.android.di.modules;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubAppModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_ProvideAppUpdateManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return proxyProvideAppUpdateManager(contextProvider.get());
  }

  public static ClubAppModule_ProvideAppUpdateManagerFactory create(
      Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideAppUpdateManagerFactory(contextProvider);
  }

  /**
   * Static, so a caller that already holds a Context can reach the module method and the same
   * Preconditions step without building this factory.
   */
  public static AppUpdateManager proxyProvideAppUpdateManager(Context context) {
    AppUpdateManager manager = ClubAppModule.provideAppUpdateManager(context);
    Preconditions.e(manager);
    return manager;
  }
}
