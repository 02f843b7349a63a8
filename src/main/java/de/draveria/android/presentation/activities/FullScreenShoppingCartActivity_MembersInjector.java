/*
 * A Dagger members injector that fills a FullScreenShoppingCartActivity's injected fields from
 * five providers. The constructor or create stores the providers. injectMembers then takes one
 * value from each provider and passes it to the static inject methods of the BaseActivity,
 * TimerActivity and ShoppingCartActivity injectors, which do the field assignments.
 */
package de.draveria.android.presentation.activities;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.draveria.android.domain.consentoverlay.ItalyConsentController;
import de.draveria.android.domain.consentoverlay.ItalyConsentSyncManager;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;
import de.draveria.android.domain.persistence.SettingsPersistence;

import javax.inject.Provider;

public final class FullScreenShoppingCartActivity_MembersInjector implements MembersInjector<FullScreenShoppingCartActivity> {
  /**
   * Each provider field is final and set once. The injector holds no activity state, so one
   * instance can inject any number of activities.
   */
  private final Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider;

  private final Provider<SettingsPersistence> mSettingsPersistenceProvider;

  private final Provider<ItalyConsentController> mConsentControllerProvider;

  private final Provider<ItalyConsentSyncManager> mSyncManagerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public FullScreenShoppingCartActivity_MembersInjector(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<SettingsPersistence> mSettingsPersistenceProvider,
      Provider<ItalyConsentController> mConsentControllerProvider,
      Provider<ItalyConsentSyncManager> mSyncManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mRemoteConfigurationPersistenceProvider = mRemoteConfigurationPersistenceProvider;
    this.mSettingsPersistenceProvider = mSettingsPersistenceProvider;
    this.mConsentControllerProvider = mConsentControllerProvider;
    this.mSyncManagerProvider = mSyncManagerProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<FullScreenShoppingCartActivity> create(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<SettingsPersistence> mSettingsPersistenceProvider,
      Provider<ItalyConsentController> mConsentControllerProvider,
      Provider<ItalyConsentSyncManager> mSyncManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    // Same as calling the constructor, but returns the injector typed as the MembersInjector
    // interface.
    return new FullScreenShoppingCartActivity_MembersInjector(mRemoteConfigurationPersistenceProvider, mSettingsPersistenceProvider, mConsentControllerProvider, mSyncManagerProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(FullScreenShoppingCartActivity instance) {
    // Each get() asks the provider anew. Whether the activity receives a fresh object or a shared
    // one depends on how that binding is scoped, not on this class.
    BaseActivity_MembersInjector.injectMRemoteConfigurationPersistence(instance, mRemoteConfigurationPersistenceProvider.get());
    TimerActivity_MembersInjector.injectMSettingsPersistence(instance, mSettingsPersistenceProvider.get());
    TimerActivity_MembersInjector.injectMConsentController(instance, mConsentControllerProvider.get());
    TimerActivity_MembersInjector.injectMSyncManager(instance, mSyncManagerProvider.get());
    // Supplies the DispatchingAndroidInjector for support fragments, assigned through
    // ShoppingCartActivity's injector.
    ShoppingCartActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
