/*
 * Static setters that each assign one injected dependency to a field of an already constructed
 * DraveriaCollectionFragment; they return nothing and check nothing.
 */
package de.draveria.android.draveria.collection;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.home.CallaRiaRouter;

public final class DraveriaCollectionFragment_MembersInjector {
  /**
   * Writes the field directly, so that field must not be private; a null argument is stored as is.
   */
  public static void setViewModelFactory(DraveriaCollectionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setCallaRiaRouter(DraveriaCollectionFragment instance,
      CallaRiaRouter callaRiaRouter) {
    instance.callaRiaRouter = callaRiaRouter;
  }

  public static void setAnalytics(DraveriaCollectionFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
