/*
 * Produces FeatureToggle objects backed by a RemoteConfigurationPersistence. get() fetches the
 * persistence from its provider each time, and newInstance() wraps it in a new FeatureToggle.
 */
package de.draveria.android.toggle;

import dagger.internal.Factory;

import de.draveria.android.data.persistence.RemoteConfigurationPersistence;

import javax.inject.Provider;

public final class FeatureToggle_Factory implements Factory<FeatureToggle> {
  private final Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider;

  public FeatureToggle_Factory(
      Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider) {
    this.remoteConfigurationPersistenceProvider = remoteConfigurationPersistenceProvider;
  }

  @Override
  public FeatureToggle get() {
    // Returns a new FeatureToggle on every call. Whether the persistence behind it is shared
    // depends on how its provider is bound.
    return newInstance(remoteConfigurationPersistenceProvider.get());
  }

  public static FeatureToggle_Factory create(
      Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider) {
    return new FeatureToggle_Factory(remoteConfigurationPersistenceProvider);
  }

  public static FeatureToggle newInstance(
      RemoteConfigurationPersistence remoteConfigurationPersistence) {
    return new FeatureToggle(remoteConfigurationPersistence);
  }
}
