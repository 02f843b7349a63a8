/*
 * Turns a FeatureToggle from the injection graph into a Boolean by delegating to
 * ClubAppModule.isCustomerCareEnabled.
 */
package de.draveria.android.di;

import dagger.internal.Factory;

import de.draveria.android.toggle.FeatureToggle;

import javax.inject.Provider;

public final class ClubAppModule_ProvideCustomerCareToggleFactory implements Factory<Boolean> {
  private final Provider<FeatureToggle> featureToggleProvider;

  public ClubAppModule_ProvideCustomerCareToggleFactory(
      Provider<FeatureToggle> featureToggleProvider) {
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from provideCustomerCareToggle is autoboxed to satisfy
    // Factory<Boolean>. The FeatureToggle is fetched from its provider on every call, so no result
    // is cached here.
    return provideCustomerCareToggle(featureToggleProvider.get());
  }

  public static ClubAppModule_ProvideCustomerCareToggleFactory create(
      Provider<FeatureToggle> featureToggleProvider) {
    return new ClubAppModule_ProvideCustomerCareToggleFactory(featureToggleProvider);
  }

  /**
   * Static so the component can call it with a FeatureToggle it has already resolved, without the
   * factory object.
   */
  public static boolean provideCustomerCareToggle(FeatureToggle featureToggle) {
    return ClubAppModule.isCustomerCareEnabled(featureToggle);
  }
}
