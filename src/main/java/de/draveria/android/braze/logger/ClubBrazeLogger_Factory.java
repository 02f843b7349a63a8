/*
 * Dagger factory for ClubBrazeLogger, which takes two BrazeLogger dependencies and AppPreferences.
 * create stores three providers, and get resolves all three and constructs the logger through
 * newInstance.
 */
package de.draveria.android.braze.logger;

import dagger.internal.Factory;

import de.draveria.domain.braze.BrazeLogger;
import de.draveria.domain.preferences.AppPreferences;

import javax.inject.Provider;

public final class ClubBrazeLogger_Factory implements Factory<ClubBrazeLogger> {
  private final Provider<BrazeLogger> brazeLoggerProvider;

  /**
   * Both logger providers share the type BrazeLogger, so only their position tells them apart;
   * swapping them would still compile but would exchange which logger ClubBrazeLogger gets first
   * and second.
   */
  private final Provider<BrazeLogger> secondBrazeLoggerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ClubBrazeLogger_Factory(
      Provider<BrazeLogger> brazeLoggerProvider,
      Provider<BrazeLogger> secondBrazeLoggerProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.brazeLoggerProvider = brazeLoggerProvider;
    this.secondBrazeLoggerProvider = secondBrazeLoggerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ClubBrazeLogger get() {
    // Resolves all three providers on every call, with brazeLoggerProvider first and
    // secondBrazeLoggerProvider second, matching brazeLoggerOne and brazeLoggerTwo in newInstance.
    return newInstance(brazeLoggerProvider.get(), secondBrazeLoggerProvider.get(), appPreferencesProvider.get());
  }

  public static ClubBrazeLogger_Factory create(
      Provider<BrazeLogger> brazeLoggerProvider,
      Provider<BrazeLogger> secondBrazeLoggerProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ClubBrazeLogger_Factory(brazeLoggerProvider, secondBrazeLoggerProvider, appPreferencesProvider);
  }

  public static ClubBrazeLogger newInstance(BrazeLogger brazeLoggerOne, BrazeLogger brazeLoggerTwo,
      AppPreferences appPreferences) {
    return new ClubBrazeLogger(brazeLoggerOne, brazeLoggerTwo, appPreferences);
  }
}
