/*
 * Static helpers that each assign one dependency straight into a field of a
 * SharedWebOverlayActivity. They depend on those fields being accessible from this package, and
 * the caller decides which helpers to apply and in what order.
 */
package de.draveria.shared.view.web;

import analytics.club.AnalyticsTracker;
import app.core.mvi.FlagPair;
import cartinfo.CartInfoViewModel;

public final class SharedWebOverlayActivityInjector {
  public static void injectFlagPair(SharedWebOverlayActivity instance,
      FlagPair applicationFlags) {
    instance.applicationFlags = applicationFlags;
  }

  public static void injectCartInfoViewModel(SharedWebOverlayActivity instance,
      CartInfoViewModel cartInfoViewModel) {
    instance.cartInfoViewModel = cartInfoViewModel;
  }

  public static void injectAnalyticsTracker(SharedWebOverlayActivity instance,
      AnalyticsTracker segmentAnalytics) {
    instance.segmentAnalytics = segmentAnalytics;
  }
}
