/*
 * Provides the caching switch as a Boolean, read through ClubAppModule.isCachingEnabled from a
 * FeatureToggle that the graph supplies.
 */
package de.draveria.android.di;

import dagger.internal.Factory;

import de.draveria.android.toggle.FeatureToggle;

import javax.inject.Provider;

public final class ClubAppModule_ProvideIsCachingEnabledFactory implements Factory<Boolean> {
  private final Provider<FeatureToggle> featureToggleProvider;

  public ClubAppModule_ProvideIsCachingEnabledFactory(
      Provider<FeatureToggle> featureToggleProvider) {
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public Boolean get() {
    // Nothing is memoized here: each get() resolves the toggle, recomputes the flag and boxes the
    // boolean for Factory<Boolean>.
    return provideIsCachingEnabled(featureToggleProvider.get());
  }

  public static ClubAppModule_ProvideIsCachingEnabledFactory create(
      Provider<FeatureToggle> featureToggleProvider) {
    return new ClubAppModule_ProvideIsCachingEnabledFactory(featureToggleProvider);
  }

  /**
   * Callable directly with a resolved FeatureToggle.
   */
  public static boolean provideIsCachingEnabled(FeatureToggle featureToggle) {
    return ClubAppModule.isCachingEnabled(featureToggle);
  }
}
