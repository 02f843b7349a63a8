/*
 * Builds ClubBrazeManager instances for Dagger from two BrazeManager providers and one
 * AppPreferences provider. Each get() call resolves all three and passes them to newInstance,
 * which constructs a new ClubBrazeManager. create offers the same wiring as the constructor, in
 * static form.
 */
package de.draveria.android.braze.manager;

import dagger.internal.Factory;

import de.draveria.domain.preferences.AppPreferences;
import de.draveria.shared.domain.braze.BrazeManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubBrazeManager_Factory implements Factory<ClubBrazeManager> {
  private final Provider<BrazeManager> brazeManagerProvider;

  // Has the same type as brazeManagerProvider, so the compiler cannot catch the two being swapped.
  // Their position in every constructor and call in this class decides which one becomes the
  // opt-in manager.
  private final Provider<BrazeManager> brazeManagerOptInProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ClubBrazeManager_Factory(Provider<BrazeManager> brazeManagerProvider,
      Provider<BrazeManager> brazeManagerOptInProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.brazeManagerProvider = brazeManagerProvider;
    this.brazeManagerOptInProvider = brazeManagerOptInProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ClubBrazeManager get() {
    return newInstance(brazeManagerProvider.get(), brazeManagerOptInProvider.get(), appPreferencesProvider.get());
  }

  public static ClubBrazeManager_Factory create(Provider<BrazeManager> brazeManagerProvider,
      Provider<BrazeManager> brazeManagerOptInProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ClubBrazeManager_Factory(brazeManagerProvider, brazeManagerOptInProvider, appPreferencesProvider);
  }

  public static ClubBrazeManager newInstance(BrazeManager brazeManager,
      BrazeManager brazeManagerOptIn, AppPreferences appPreferences) {
    return new ClubBrazeManager(brazeManager, brazeManagerOptIn, appPreferences);
  }
}
