/*
 * Dagger Factory that builds a ConsentOverlayTimerManager from the SettingsPersistence its
 * provider supplies.
 */
package de.draveria.android.domain.consentoverlay;

import dagger.internal.Factory;

import de.draveria.android.domain.persistence.SettingsPersistence;

import javax.inject.Provider;

public final class ConsentOverlayTimerManager_Factory implements Factory<ConsentOverlayTimerManager> {
  private final Provider<SettingsPersistence> settingsPersistenceProvider;

  public ConsentOverlayTimerManager_Factory(Provider<SettingsPersistence> settingsPersistenceProvider) {  
    this.settingsPersistenceProvider = settingsPersistenceProvider;
  }

  @Override
  public ConsentOverlayTimerManager get() {  
    // Creates a new manager on every call and asks the provider again each time; nothing is cached
    // in this factory.
    return new ConsentOverlayTimerManager(settingsPersistenceProvider.get());
  }

  public static Factory<ConsentOverlayTimerManager> create(Provider<SettingsPersistence> settingsPersistenceProvider) {  
    return new ConsentOverlayTimerManager_Factory(settingsPersistenceProvider);
  }
}
