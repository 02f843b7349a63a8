/*
 * Injection contract for RecentlyViewedActivity; the nested Factory inherits create from
 * AndroidInjector.Factory and returns the injector for one instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.recentlyviewed.RecentlyViewedActivity;

public interface ActivityModule_ContributeRecentlyViewedActivity$RecentlyViewedActivitySubcomponent extends AndroidInjector<RecentlyViewedActivity> {
  public interface Factory extends AndroidInjector.Factory<RecentlyViewedActivity> {
  }
}
