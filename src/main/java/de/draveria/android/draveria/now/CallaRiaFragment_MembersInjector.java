/*
 * Static setters that inject the view model factory, router and analytics into fields of an
 * existing CallaRiaFragment, one field per call, with no checks.
 */
package de.draveria.android.draveria.now;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.home.CallaRiaRouter;

public final class CallaRiaFragment_MembersInjector {
  public static void setViewModelFactory(CallaRiaFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setCallaRiaRouter(CallaRiaFragment instance,
      CallaRiaRouter callaRiaRouter) {
    instance.callaRiaRouter = callaRiaRouter;
  }

  /**
   * Each setter touches a separate field, so the order of the three calls does not matter.
   */
  public static void setAnalytics(CallaRiaFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
