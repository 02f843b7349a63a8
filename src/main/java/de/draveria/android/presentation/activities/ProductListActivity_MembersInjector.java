/*
 * Injects ProductListActivity with six values. Four go through the setters of
 * BaseActivity_MembersInjector and TimerActivity_MembersInjector, the same way as OverlayActivity.
 * The push-notification bar manager and the transition cache are fields of ProductListActivity
 * itself, so this class assigns them through its own public static setters. The static setters can
 * also be called directly to set one field without a provider.
 */
package de.draveria.android.presentation.activities;

import dagger.MembersInjector;

import de.draveria.android.domain.PushNotificationBarManager;
import de.draveria.android.domain.consentoverlay.ItalyConsentController;
import de.draveria.android.domain.consentoverlay.ItalyConsentSyncManager;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;
import de.draveria.android.domain.persistence.SettingsPersistence;
import de.draveria.android.presentation.utils.PdpTransitionCache;

import javax.inject.Provider;

public final class ProductListActivity_MembersInjector implements MembersInjector<ProductListActivity> {
  private final Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider;

  private final Provider<SettingsPersistence> mSettingsPersistenceProvider;

  private final Provider<ItalyConsentController> mConsentControllerProvider;

  private final Provider<ItalyConsentSyncManager> mSyncManagerProvider;

  /**
   * Provider for a member declared on ProductListActivity, set by
   * injectPushNotificationBarManager.
   */
  private final Provider<PushNotificationBarManager> pushNotificationBarManagerProvider;

  private final Provider<PdpTransitionCache> pdpTransitionCacheProvider;

  public ProductListActivity_MembersInjector(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<SettingsPersistence> mSettingsPersistenceProvider,
      Provider<ItalyConsentController> mConsentControllerProvider,
      Provider<ItalyConsentSyncManager> mSyncManagerProvider,
      Provider<PushNotificationBarManager> pushNotificationBarManagerProvider,
      Provider<PdpTransitionCache> pdpTransitionCacheProvider) {
    this.mRemoteConfigurationPersistenceProvider = mRemoteConfigurationPersistenceProvider;
    this.mSettingsPersistenceProvider = mSettingsPersistenceProvider;
    this.mConsentControllerProvider = mConsentControllerProvider;
    this.mSyncManagerProvider = mSyncManagerProvider;
    this.pushNotificationBarManagerProvider = pushNotificationBarManagerProvider;
    this.pdpTransitionCacheProvider = pdpTransitionCacheProvider;
  }

  public static MembersInjector<ProductListActivity> create(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<SettingsPersistence> mSettingsPersistenceProvider,
      Provider<ItalyConsentController> mConsentControllerProvider,
      Provider<ItalyConsentSyncManager> mSyncManagerProvider,
      Provider<PushNotificationBarManager> pushNotificationBarManagerProvider,
      Provider<PdpTransitionCache> pdpTransitionCacheProvider) {
    // Stores the providers unchanged; nothing is resolved until injectMembers.
    return new ProductListActivity_MembersInjector(mRemoteConfigurationPersistenceProvider, mSettingsPersistenceProvider, mConsentControllerProvider, mSyncManagerProvider, pushNotificationBarManagerProvider, pdpTransitionCacheProvider);
  }

  /**
   * Resolves every provider once per instance. The inherited members are set first, then the two
   * members of ProductListActivity.
   */
  @Override
  public void injectMembers(ProductListActivity instance) {
    BaseActivity_MembersInjector.injectMRemoteConfigurationPersistence(instance, mRemoteConfigurationPersistenceProvider.get());
    TimerActivity_MembersInjector.injectMSettingsPersistence(instance, mSettingsPersistenceProvider.get());
    TimerActivity_MembersInjector.injectMConsentController(instance, mConsentControllerProvider.get());
    TimerActivity_MembersInjector.injectMSyncManager(instance, mSyncManagerProvider.get());
    injectPushNotificationBarManager(instance, pushNotificationBarManagerProvider.get());
    injectPdpTransitionCache(instance, pdpTransitionCacheProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null leaves the field null.
   */
  public static void injectPushNotificationBarManager(ProductListActivity instance,
      PushNotificationBarManager pushNotificationBarManager) {
    instance.pushNotificationBarManager = pushNotificationBarManager;
  }

  /**
   * Same pattern as injectPushNotificationBarManager, for the transition cache field.
   */
  public static void injectPdpTransitionCache(ProductListActivity instance,
      PdpTransitionCache pdpTransitionCache) {
    instance.pdpTransitionCache = pdpTransitionCache;
  }
}
