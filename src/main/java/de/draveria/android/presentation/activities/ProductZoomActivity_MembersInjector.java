/*
 * Fills an injected ProductZoomActivity from four providers. Each injectMembers call asks every
 * provider for a value with get() and hands it to a static setter on BaseActivity_MembersInjector
 * or TimerActivity_MembersInjector, which assign the field. The constructor and create only store
 * the providers, so nothing is resolved until injection runs. Whether repeated injections share
 * instances depends on how each provider is scoped.
 */
package de.draveria.android.presentation.activities;

import dagger.MembersInjector;

import de.draveria.android.domain.consentoverlay.ItalyConsentController;
import de.draveria.android.domain.consentoverlay.ItalyConsentSyncManager;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;
import de.draveria.android.domain.persistence.SettingsPersistence;

import javax.inject.Provider;

public final class ProductZoomActivity_MembersInjector implements MembersInjector<ProductZoomActivity> {
  private final Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider;

  private final Provider<SettingsPersistence> mSettingsPersistenceProvider;

  private final Provider<ItalyConsentController> mConsentControllerProvider;

  private final Provider<ItalyConsentSyncManager> mSyncManagerProvider;

  /**
   * Keeps the four providers unresolved; their values are fetched later, once per injectMembers
   * call.
   */
  public ProductZoomActivity_MembersInjector(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider, 
      Provider<SettingsPersistence> mSettingsPersistenceProvider, 
      Provider<ItalyConsentController> mConsentControllerProvider, 
      Provider<ItalyConsentSyncManager> mSyncManagerProvider) {
    this.mRemoteConfigurationPersistenceProvider = mRemoteConfigurationPersistenceProvider;
    this.mSettingsPersistenceProvider = mSettingsPersistenceProvider;
    this.mConsentControllerProvider = mConsentControllerProvider;
    this.mSyncManagerProvider = mSyncManagerProvider;
  }

  /**
   * Static factory that returns the same result as calling the constructor with these providers in
   * the same order.
   */
  public static MembersInjector<ProductZoomActivity> create(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider, 
      Provider<SettingsPersistence> mSettingsPersistenceProvider, 
      Provider<ItalyConsentController> mConsentControllerProvider, 
      Provider<ItalyConsentSyncManager> mSyncManagerProvider) {
    return new ProductZoomActivity_MembersInjector(mRemoteConfigurationPersistenceProvider, mSettingsPersistenceProvider, mConsentControllerProvider, mSyncManagerProvider);
  }

  @Override
  public void injectMembers(ProductZoomActivity instance) {
    
    // The BaseActivity-level field is set first, then the three TimerActivity-level fields, in the
    // order the providers are declared.
    BaseActivity_MembersInjector.injectMRemoteConfigurationPersistence(instance, mRemoteConfigurationPersistenceProvider.get());
    
    TimerActivity_MembersInjector.injectMSettingsPersistence(instance, mSettingsPersistenceProvider.get());
    
    TimerActivity_MembersInjector.injectMConsentController(instance, mConsentControllerProvider.get());
    
    TimerActivity_MembersInjector.injectMSyncManager(instance, mSyncManagerProvider.get());
    
  }
}
