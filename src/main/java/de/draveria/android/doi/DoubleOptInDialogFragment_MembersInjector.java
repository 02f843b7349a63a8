/*
 * Assigns a DoubleOptInDialogFragment's view model factory and Analytics fields through two static
 * setters. Each setter writes the passed value straight into the instance field.
 */
package de.draveria.android.doi;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.domain.analytics.Analytics;

public final class DoubleOptInDialogFragment_MembersInjector {
  public static void injectViewModelFactory(DoubleOptInDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(DoubleOptInDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
