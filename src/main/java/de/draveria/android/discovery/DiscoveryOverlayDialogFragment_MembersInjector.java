/*
 * Writes the two fields of a DiscoveryOverlayDialogFragment from outside it. Two static setters
 * each assign the given value straight to the instance: a ViewModelProvider.Factory and an
 * AnalyticsTracker.
 */
package de.draveria.android.discovery;

import androidx.lifecycle.ViewModelProvider;

import app.tracking.AnalyticsTracker;

public final class DiscoveryOverlayDialogFragment_MembersInjector {
  public static void injectViewModelFactory(DiscoveryOverlayDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(DiscoveryOverlayDialogFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
