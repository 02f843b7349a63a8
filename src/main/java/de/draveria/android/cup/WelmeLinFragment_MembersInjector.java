/*
 * Static setters that place a view model factory, app preferences, a feature toggle and a Braze
 * logger into fields of a WelmeLinFragment. Each method writes one field with no null check and
 * does not depend on the others, so they can run in any order. The fragment sees a value only
 * after its setter has run.
 */
package de.draveria.android.cup;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.android.toggle.FeatureToggle;
import de.draveria.domain.braze.BrazeLogger;
import de.draveria.domain.preferences.AppPreferences;

public final class WelmeLinFragment_MembersInjector {
  public static void injectViewModelFactory(WelmeLinFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppPreferences(WelmeLinFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectFeatureToggle(WelmeLinFragment instance,
      FeatureToggle featureToggle) {
    instance.featureToggle = featureToggle;
  }

  public static void injectBrazeLogger(WelmeLinFragment instance,
      BrazeLogger brazeLogger) {
    instance.brazeLogger = brazeLogger;
  }
}
