/*
 * Dagger members injector helpers for LiveShoppingActivity, each writing one dependency straight
 * into a field of a created activity. The fields are assigned directly, so they cannot be private.
 */
package de.draveria.android.bambuser;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.bambuser.LiveShoppingClosePipController;
import de.draveria.domain.preferences.AppPreferences;

import javax.inject.Provider;

public final class LiveShoppingActivity_MembersInjector {
  public static void injectViewModelFactory(LiveShoppingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppPreferences(LiveShoppingActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAnalytics(LiveShoppingActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectClosePipController(LiveShoppingActivity instance,
      LiveShoppingClosePipController closePipController) {
    instance.closePipController = closePipController;
  }

  /**
   * The Boolean provider is stored in pipAllowed, so the activity can query the current value
   * later instead of holding a snapshot.
   */
  public static void injectEnabledProvider(LiveShoppingActivity instance,
      Provider<Boolean> enabledProvider) {
    instance.pipAllowed = enabledProvider;
  }

  /**
   * The plain boolean goes into pipEnabled and is fixed at injection time, unlike pipAllowed.
   */
  public static void injectFlag(LiveShoppingActivity instance, boolean flag) {
    instance.pipEnabled = flag;
  }
}
