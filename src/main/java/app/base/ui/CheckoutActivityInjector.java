/*
 * Static setters that write a tracker and a checkout URL string straight into the fields of an
 * already created checkout activity.
 */
package app.base.ui;

import de.draveria.android.presentation.activities.CheckoutActivity;

import eldaLio.AppTracker;

public final class CheckoutActivityInjector {
  public static void injectSessionProvider(CheckoutActivity instance,
      AppTracker sessionProvider) {
    instance.appTracker = sessionProvider;
  }

  public static void injectCheckoutUrl(CheckoutActivity instance, String checkoutUrl) {
    instance.checkoutUrl = checkoutUrl;
  }
}
