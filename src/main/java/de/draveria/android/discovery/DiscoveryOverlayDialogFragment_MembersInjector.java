package de.draveria.android.discovery;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.domain.analytics.Analytics;

/**
 * Sets the fragment's fields directly, so both fields must stay visible to this package.
 */
public final class DiscoveryOverlayDialogFragment_MembersInjector {
  public static void injectViewModelFactory(DiscoveryOverlayDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(DiscoveryOverlayDialogFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
