/*
 * Exposes ClubAppModule.isHelpCenterEnabled as an injectable Boolean, computed from a
 * FeatureToggle taken from the graph.
 */
package de.draveria.android.di;

import dagger.internal.Factory;

import de.draveria.android.toggle.FeatureToggle;

import javax.inject.Provider;

public final class ClubAppModule_ProvideHelpCenterToggleFactory implements Factory<Boolean> {
  private final Provider<FeatureToggle> featureToggleProvider;

  public ClubAppModule_ProvideHelpCenterToggleFactory(
      Provider<FeatureToggle> featureToggleProvider) {
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public Boolean get() {
    // Resolves the FeatureToggle and re-evaluates the flag on each call, then autoboxes the
    // boolean. Nothing is kept between calls.
    return provideHelpCenterToggle(featureToggleProvider.get());
  }

  public static ClubAppModule_ProvideHelpCenterToggleFactory create(
      Provider<FeatureToggle> featureToggleProvider) {
    return new ClubAppModule_ProvideHelpCenterToggleFactory(featureToggleProvider);
  }

  /**
   * Usable without a factory when the caller already holds a FeatureToggle.
   */
  public static boolean provideHelpCenterToggle(FeatureToggle featureToggle) {
    return ClubAppModule.isHelpCenterEnabled(featureToggle);
  }
}
