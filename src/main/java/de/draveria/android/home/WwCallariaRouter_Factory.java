/*
 * Dagger factory that resolves preferences, a package manager and a package name string from
 * providers and passes them to the router constructor.
 */
package de.draveria.android.home;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import de.draveria.domain.preferences.AppPreferences;

import javax.inject.Provider;

/**
 * This Dagger factory for WwCallariaRouter builds a new router on every get().
 */
public final class WwCallariaRouter_Factory implements Factory<WwCallariaRouter> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<PackageManager> packageManagerProvider;

  /**
   * The package name arrives as a plain String provider, so only its position distinguishes it
   * from any other injected string.
   */
  private final Provider<String> packageNameProvider;

  public WwCallariaRouter_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<PackageManager> packageManagerProvider, Provider<String> packageNameProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public WwCallariaRouter get() {
    // Argument order must match the router constructor: preferences, package manager, then package
    // name.
    return newInstance(appPreferencesProvider.get(), packageManagerProvider.get(), packageNameProvider.get());
  }

  public static WwCallariaRouter_Factory create(Provider<AppPreferences> appPreferencesProvider,
      Provider<PackageManager> packageManagerProvider, Provider<String> packageNameProvider) {
    return new WwCallariaRouter_Factory(appPreferencesProvider, packageManagerProvider, packageNameProvider);
  }

  public static WwCallariaRouter newInstance(AppPreferences appPreferences,
      PackageManager packageManager, String packageName) {
    return new WwCallariaRouter(appPreferences, packageManager, packageName);
  }
}
