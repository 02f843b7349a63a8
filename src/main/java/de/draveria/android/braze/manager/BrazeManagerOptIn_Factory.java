/*
 * Builds BrazeManagerOptIn instances for Dagger from five injected providers. The constructor and
 * create only store the providers. Each get() call resolves four of them and hands them, together
 * with the still unresolved String provider, to newInstance, which constructs a fresh
 * BrazeManagerOptIn. newInstance can also be called directly with ready dependencies, without
 * going through any provider.
 */
package de.draveria.android.braze.manager;

import dagger.internal.Factory;

import de.draveria.android.braze.AppBoyProvider;
import de.draveria.domain.preferences.AppPreferences;
import locale.LocaleManager;
import time.TimeProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrazeManagerOptIn_Factory implements Factory<BrazeManagerOptIn> {
  private final Provider<AppBoyProvider> appBoyProvider;

  // Unlike the other four, this provider is never resolved here: get() passes the Provider object
  // itself, so BrazeManagerOptIn receives a source of strings rather than a single string value.
  private final Provider<String> stringProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<TimeProvider> timeProvider;

  public BrazeManagerOptIn_Factory(Provider<AppBoyProvider> appBoyProvider,
      Provider<String> stringProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<TimeProvider> timeProvider) {
    this.appBoyProvider = appBoyProvider;
    this.stringProvider = stringProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public BrazeManagerOptIn get() {
    // Resolves the providers in parameter order on every call, so each call yields a new
    // BrazeManagerOptIn.
    return newInstance(appBoyProvider.get(), stringProvider, appPreferencesProvider.get(), localeManagerProvider.get(), timeProvider.get());
  }

  public static BrazeManagerOptIn_Factory create(Provider<AppBoyProvider> appBoyProvider,
      Provider<String> stringProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<TimeProvider> timeProvider) {
    return new BrazeManagerOptIn_Factory(appBoyProvider, stringProvider, appPreferencesProvider, localeManagerProvider, timeProvider);
  }

  public static BrazeManagerOptIn newInstance(AppBoyProvider appBoyProvider,
      Provider<String> stringProvider, AppPreferences appPreferences, LocaleManager localeManager,
      TimeProvider timeProvider) {
    return new BrazeManagerOptIn(appBoyProvider, stringProvider, appPreferences, localeManager, timeProvider);
  }
}
