/*
 * Static helpers that assign a view model factory and an analytics instance straight into fields
 * of an ExpiredCartDialogFragment. Because another class writes these fields, they cannot be
 * private.
 */
package de.draveria.android.cart;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.domain.analytics.Analytics;

public final class ExpiredCartDialogFragment_MembersInjector {
  public static void injectViewModelFactory(ExpiredCartDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(ExpiredCartDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
