/*
 * Supplies Android's PackageManager: get() takes a Context from its provider and passes it to
 * ClubAppModule.providePackageManager. It does this through the static proxy, which callers with a
 * Context in hand may also use directly.
 */
package de.draveria.android.di.modules;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubAppModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_ProvidePackageManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    // The Context provider is asked anew on every get(), so the PackageManager comes from
    // whichever Context that provider supplies at the time.
    return proxyProvidePackageManager(contextProvider.get());
  }

  public static ClubAppModule_ProvidePackageManagerFactory create(Provider<Context> contextProvider) {
    return new ClubAppModule_ProvidePackageManagerFactory(contextProvider);
  }

  public static PackageManager proxyProvidePackageManager(Context context) {
    PackageManager manager = ClubAppModule.providePackageManager(context);
    Preconditions.e(manager);
    return manager;
  }
}
