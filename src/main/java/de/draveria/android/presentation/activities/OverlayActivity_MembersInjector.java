/*
 * Supplies OverlayActivity's dependencies. On each injection it calls every one of its four
 * providers once and passes the values to the static setters of BaseActivity_MembersInjector and
 * TimerActivity_MembersInjector. OverlayActivity declares no injected fields of its own, so only
 * those inherited members are filled.
 */
package de.draveria.android.presentation.activities;

import dagger.MembersInjector;

import de.draveria.android.domain.consentoverlay.ItalyConsentController;
import de.draveria.android.domain.consentoverlay.ItalyConsentSyncManager;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;
import de.draveria.android.domain.persistence.SettingsPersistence;

import javax.inject.Provider;

public final class OverlayActivity_MembersInjector implements MembersInjector<OverlayActivity> {
  private final Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider;

  private final Provider<SettingsPersistence> mSettingsPersistenceProvider;

  private final Provider<ItalyConsentController> mConsentControllerProvider;

  private final Provider<ItalyConsentSyncManager> mSyncManagerProvider;

  public OverlayActivity_MembersInjector(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<SettingsPersistence> mSettingsPersistenceProvider,
      Provider<ItalyConsentController> mConsentControllerProvider,
      Provider<ItalyConsentSyncManager> mSyncManagerProvider) {
    this.mRemoteConfigurationPersistenceProvider = mRemoteConfigurationPersistenceProvider;
    this.mSettingsPersistenceProvider = mSettingsPersistenceProvider;
    this.mConsentControllerProvider = mConsentControllerProvider;
    this.mSyncManagerProvider = mSyncManagerProvider;
  }

  public static MembersInjector<OverlayActivity> create(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<SettingsPersistence> mSettingsPersistenceProvider,
      Provider<ItalyConsentController> mConsentControllerProvider,
      Provider<ItalyConsentSyncManager> mSyncManagerProvider) {
    // Same as the constructor. The providers are stored and are not resolved until injectMembers
    // runs.
    return new OverlayActivity_MembersInjector(mRemoteConfigurationPersistenceProvider, mSettingsPersistenceProvider, mConsentControllerProvider, mSyncManagerProvider);
  }

  /**
   * Calls get() on every provider for each instance. An unscoped provider can therefore hand each
   * activity a new object. The order is the base member first, then the three timer members.
   */
  @Override
  public void injectMembers(OverlayActivity instance) {
    BaseActivity_MembersInjector.injectMRemoteConfigurationPersistence(instance, mRemoteConfigurationPersistenceProvider.get());
    TimerActivity_MembersInjector.injectMSettingsPersistence(instance, mSettingsPersistenceProvider.get());
    TimerActivity_MembersInjector.injectMConsentController(instance, mConsentControllerProvider.get());
    TimerActivity_MembersInjector.injectMSyncManager(instance, mSyncManagerProvider.get());
  }
}
