/*
 * Assigns the analytics dependency onto a broadcast receiver instance's field.
 */
package de.draveria.android;

import de.draveria.domain.analytics.Analytics;

public final class AppboyBroadcastReceiver_MembersInjector {
  public static void injectAnalytics(AppboyBroadcastReceiver instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
