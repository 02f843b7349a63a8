/*
 * Binds BaseBrazeLogger to a BrazeLogger taken from its provider. get() fetches the BrazeLogger,
 * and the static proxy returns that same object typed as BaseBrazeLogger.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.domain.braze.BrazeLogger;
import de.draveria.shared.domain.braze.BaseBrazeLogger;

import javax.inject.Provider;

public final class ClubAppModule_ProvideBaseBrazeLoggerFactory implements Factory<BaseBrazeLogger> {
  private final Provider<BrazeLogger> brazeLoggerProvider;

  public ClubAppModule_ProvideBaseBrazeLoggerFactory(Provider<BrazeLogger> brazeLoggerProvider) {
    this.brazeLoggerProvider = brazeLoggerProvider;
  }

  @Override
  public BaseBrazeLogger get() {
    return proxyProvideBaseBrazeLogger(brazeLoggerProvider.get());
  }

  public static ClubAppModule_ProvideBaseBrazeLoggerFactory create(
      Provider<BrazeLogger> brazeLoggerProvider) {
    return new ClubAppModule_ProvideBaseBrazeLoggerFactory(brazeLoggerProvider);
  }

  /**
   * ClubAppModule.provideBaseBrazeLogger is called with the logger, but the value returned here is
   * the argument itself, not the module call's result. Both types therefore resolve to the one
   * BrazeLogger instance passed in.
   */
  public static BaseBrazeLogger proxyProvideBaseBrazeLogger(BrazeLogger brazeLogger) {
    ClubAppModule.provideBaseBrazeLogger(brazeLogger);
    Preconditions.e(brazeLogger);
    return brazeLogger;
  }
}
