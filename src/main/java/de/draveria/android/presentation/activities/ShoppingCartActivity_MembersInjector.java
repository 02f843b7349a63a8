/*
 * Fills the dependency fields of a ShoppingCartActivity from five providers held since
 * construction; create is a static factory that does the same as the constructor. injectMembers
 * asks each provider for one value per call, so whether an instance arrives fresh or shared
 * depends on how that provider is bound. It hands the remote-configuration value to
 * BaseActivity_MembersInjector and the settings, consent controller and sync manager values to
 * TimerActivity_MembersInjector, then sets the fragment injector field itself.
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

public final class ShoppingCartActivity_MembersInjector implements MembersInjector<ShoppingCartActivity> {
  /**
   * Providers are kept rather than values, so nothing is resolved until injectMembers runs, and
   * each run asks every provider again.
   */
  private final Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider;

  private final Provider<SettingsPersistence> mSettingsPersistenceProvider;

  private final Provider<ItalyConsentController> mConsentControllerProvider;

  private final Provider<ItalyConsentSyncManager> mSyncManagerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  public ShoppingCartActivity_MembersInjector(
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

  public static MembersInjector<ShoppingCartActivity> create(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<SettingsPersistence> mSettingsPersistenceProvider,
      Provider<ItalyConsentController> mConsentControllerProvider,
      Provider<ItalyConsentSyncManager> mSyncManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new ShoppingCartActivity_MembersInjector(mRemoteConfigurationPersistenceProvider,
        mSettingsPersistenceProvider, mConsentControllerProvider, mSyncManagerProvider,
        fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(ShoppingCartActivity instance) {
    // The instance is passed to the static setters of BaseActivity_MembersInjector and
    // TimerActivity_MembersInjector, which set the fields those injectors own, so this class
    // repeats none of that assignment logic.
    BaseActivity_MembersInjector.injectMRemoteConfigurationPersistence(instance, mRemoteConfigurationPersistenceProvider.get());
    TimerActivity_MembersInjector.injectMSettingsPersistence(instance, mSettingsPersistenceProvider.get());
    TimerActivity_MembersInjector.injectMConsentController(instance, mConsentControllerProvider.get());
    TimerActivity_MembersInjector.injectMSyncManager(instance, mSyncManagerProvider.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  /**
   * Public and static so the field can be set without an injector instance; it writes the field
   * directly, which the language allows only because that field is not private.
   */
  public static void injectFragmentDispatchingAndroidInjector(ShoppingCartActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
