/*
 * Supplies ConsentOverlayTimerManager to the Dagger graph. get resolves a SettingsPersistence from
 * its provider, hands it to AppModule.providesConsentOverlayTimerManager and throws if the module
 * returns null. The static proxy instead calls the module method with a SettingsPersistence the
 * caller supplies, and it makes no null check.
 */
package de.draveria.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.domain.consentoverlay.ConsentOverlayTimerManager;
import de.draveria.android.domain.persistence.SettingsPersistence;

import javax.inject.Provider;

public final class AppModule_ProvidesConsentOverlayTimerManagerFactory
    implements Factory<ConsentOverlayTimerManager> {
  private final AppModule module;

  private final Provider<SettingsPersistence> settingsPersistenceProvider;

  public AppModule_ProvidesConsentOverlayTimerManagerFactory(
      AppModule module, Provider<SettingsPersistence> settingsPersistenceProvider) {
    this.module = module;
    this.settingsPersistenceProvider = settingsPersistenceProvider;
  }

  @Override
  public ConsentOverlayTimerManager get() {
    // The settings provider is resolved lazily inside get, so a new SettingsPersistence lookup
    // happens on each call and the module method runs each time.
    return Preconditions.checkNotNull(
        module.providesConsentOverlayTimerManager(settingsPersistenceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsentOverlayTimerManager> create(
      AppModule module, Provider<SettingsPersistence> settingsPersistenceProvider) {
    return new AppModule_ProvidesConsentOverlayTimerManagerFactory(
        module, settingsPersistenceProvider);
  }

  /** Proxies {@link AppModule#providesConsentOverlayTimerManager(SettingsPersistence)}. */
  public static ConsentOverlayTimerManager proxyProvidesConsentOverlayTimerManager(
      AppModule instance, SettingsPersistence settingsPersistence) {
    return instance.providesConsentOverlayTimerManager(settingsPersistence);
  }
}
