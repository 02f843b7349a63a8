/*
 * Maps a FeatureToggle to an injectable Boolean through ClubAppModule.isInspirationGalleryEnabled.
 * The static method holds the logic, and get() only resolves the toggle and forwards it.
 */
package de.draveria.android.di;

import dagger.internal.Factory;

import de.draveria.android.toggle.FeatureToggle;

import javax.inject.Provider;

public final class ClubAppModule_ProvideInspirationGalleryToggleFactory implements Factory<Boolean> {
  private final Provider<FeatureToggle> featureToggleProvider;

  public ClubAppModule_ProvideInspirationGalleryToggleFactory(
      Provider<FeatureToggle> featureToggleProvider) {
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public Boolean get() {
    // Autoboxes the primitive result. Every call fetches the toggle again and re-evaluates it,
    // since this class caches nothing.
    return provideInspirationGalleryToggle(featureToggleProvider.get());
  }

  public static ClubAppModule_ProvideInspirationGalleryToggleFactory create(
      Provider<FeatureToggle> featureToggleProvider) {
    return new ClubAppModule_ProvideInspirationGalleryToggleFactory(featureToggleProvider);
  }

  public static boolean provideInspirationGalleryToggle(FeatureToggle featureToggle) {
    return ClubAppModule.isInspirationGalleryEnabled(featureToggle);
  }
}
