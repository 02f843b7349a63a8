/*
 * Static setters that place each of five dependencies into the matching field of a ClubApp
 * instance. Each method writes exactly one field and does nothing else, so the order of the calls
 * doesn't matter to this code.
 */
package de.draveria.android;

import dagger.android.DispatchingAndroidInjector;

import de.draveria.android.data.persistence.SettingsPersistence;
import de.draveria.android.domain.deeplinking.WwCountryHandler;
import de.draveria.domain.analytics.Analytics;
import de.draveria.shared.initializer.AppInitializersContainer;

public final class ClubApp_MembersInjector {
  public static void injectAnalytics(ClubApp instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The parameter is stored as it is; no null check is made here or in the other setters.
   */
  public static void injectAppInitializersContainer(ClubApp instance,
      AppInitializersContainer appInitializersContainer) {
    instance.appInitializersContainer = appInitializersContainer;
  }

  public static void injectWwCountryHandler(ClubApp instance, WwCountryHandler countryHandler) {
    instance.countryHandler = countryHandler;
  }

  public static void injectDispatchingAndroidInjector(ClubApp instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectSettingsPersistence(ClubApp instance, SettingsPersistence settingsPersistence) {
    instance.settingsPersistence = settingsPersistence;
  }
}
