/*
 * Writes the given ViewModelProvider.Factory into the activity's viewModelFactory field, with no
 * other work.
 */
package de.draveria.android.recentlyviewed;

import androidx.lifecycle.ViewModelProvider;

public final class RecentlyViewedActivity_MembersInjector {
  public static void injectViewModelFactory(RecentlyViewedActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
