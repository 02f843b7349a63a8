/*
 * Injects both dependencies of a ChangeShopActivity: the remote configuration persistence
 * inherited from BaseActivity, set through BaseActivity's injector, and the country handler
 * declared here. The providers are queried on every injectMembers call, so each injection gets
 * whatever instance they supply at that moment.
 */
package de.draveria.android.presentation.activities;

import dagger.MembersInjector;

import de.draveria.android.domain.deeplinking.CountryHandler;
import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;

import javax.inject.Provider;

public final class ChangeShopActivity_MembersInjector implements MembersInjector<ChangeShopActivity> {
  private final Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider;

  private final Provider<CountryHandler> mCountryHandlerProvider;

  public ChangeShopActivity_MembersInjector(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<CountryHandler> mCountryHandlerProvider) {
    this.mRemoteConfigurationPersistenceProvider = mRemoteConfigurationPersistenceProvider;
    this.mCountryHandlerProvider = mCountryHandlerProvider;
  }

  public static MembersInjector<ChangeShopActivity> create(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider,
      Provider<CountryHandler> mCountryHandlerProvider) {
    return new ChangeShopActivity_MembersInjector(
        mRemoteConfigurationPersistenceProvider, mCountryHandlerProvider);
  }

  @Override
  public void injectMembers(ChangeShopActivity instance) {
    // Reuses BaseActivity's static setter, so the inherited field is filled exactly as for a plain
    // BaseActivity.
    BaseActivity_MembersInjector.injectMRemoteConfigurationPersistence(
        instance, mRemoteConfigurationPersistenceProvider.get());
    injectMCountryHandler(instance, mCountryHandlerProvider.get());
  }

  /**
   * Public and static so that other injectors in the package can set the handler without an
   * instance of this class.
   */
  public static void injectMCountryHandler(
      ChangeShopActivity instance, CountryHandler mCountryHandler) {
    instance.mCountryHandler = mCountryHandler;
  }
}
