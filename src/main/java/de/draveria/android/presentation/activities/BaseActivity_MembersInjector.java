/*
 * Injects the remote configuration persistence into a BaseActivity's package-private field.
 * injectMembers asks the provider for a value on each call. The static setter is shared so that
 * injectors for subclasses, such as ChangeShopActivity's, can fill the same field.
 */
package de.draveria.android.presentation.activities;

import dagger.MembersInjector;

import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider;

  public BaseActivity_MembersInjector(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider) {
    this.mRemoteConfigurationPersistenceProvider = mRemoteConfigurationPersistenceProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<RemoteConfigurationPersistence> mRemoteConfigurationPersistenceProvider) {
    return new BaseActivity_MembersInjector(mRemoteConfigurationPersistenceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMRemoteConfigurationPersistence(instance, mRemoteConfigurationPersistenceProvider.get());
  }

  public static void injectMRemoteConfigurationPersistence(
      BaseActivity instance,
      RemoteConfigurationPersistence mRemoteConfigurationPersistence) {
    // Writes the field directly, which works because the field and this class share a package.
    instance.mRemoteConfigurationPersistence = mRemoteConfigurationPersistence;
  }
}
