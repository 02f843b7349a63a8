/*
 * Provides a PackageManager derived from the graph's Context through
 * ClubAppModule.getPackageManager and rejects null. get() fetches the Context only when called and
 * hands it to the static method, which holds the actual logic.
 */
package de.draveria.android.di;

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
    return providePackageManager(contextProvider.get());
  }

  public static ClubAppModule_ProvidePackageManagerFactory create(
      Provider<Context> contextProvider) {
    return new ClubAppModule_ProvidePackageManagerFactory(contextProvider);
  }

  public static PackageManager providePackageManager(Context context) {
    PackageManager packageManager = ClubAppModule.getPackageManager(context);
    // Throws a NullPointerException with this message if getPackageManager returns null, so
    // consumers can rely on a non-null PackageManager.
    Preconditions.checkNotNull(packageManager, "Cannot return null from a non-@Nullable @Provides method");
    return packageManager;
  }
}
