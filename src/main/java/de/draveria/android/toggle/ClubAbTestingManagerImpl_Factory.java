/*
 * Creates ClubAbTestingManagerImpl objects from a FeatureToggle and an Analytics instance. Each
 * get() asks both providers and passes the results to newInstance, which calls the constructor, so
 * every call produces a new manager.
 */
package de.draveria.android.toggle;

import dagger.internal.Factory;

import de.draveria.domain.analytics.Analytics;

import javax.inject.Provider;

public final class ClubAbTestingManagerImpl_Factory implements Factory<ClubAbTestingManagerImpl> {
  /**
   * Holds whatever provider the graph supplies for FeatureToggle; that type has its own factory in
   * this package.
   */
  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<Analytics> analyticsProvider;

  public ClubAbTestingManagerImpl_Factory(Provider<FeatureToggle> featureToggleProvider,
      Provider<Analytics> analyticsProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ClubAbTestingManagerImpl get() {
    return newInstance(featureToggleProvider.get(), analyticsProvider.get());
  }

  public static ClubAbTestingManagerImpl_Factory create(
      Provider<FeatureToggle> featureToggleProvider, Provider<Analytics> analyticsProvider) {
    return new ClubAbTestingManagerImpl_Factory(featureToggleProvider, analyticsProvider);
  }

  public static ClubAbTestingManagerImpl newInstance(FeatureToggle featureToggle,
      Analytics analytics) {
    return new ClubAbTestingManagerImpl(featureToggle, analytics);
  }
}
