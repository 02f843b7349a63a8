/*
 * Dagger factory that builds WwAnalytics from a FirebaseAnalytics instance and a Boolean provider.
 * create wraps the two providers, get resolves them, and newInstance runs the constructor.
 */
package de.draveria.android.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WwAnalytics_Factory implements Factory<WwAnalytics> {
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<Boolean> enabledProvider;

  public WwAnalytics_Factory(
      Provider<FirebaseAnalytics> analyticsProvider, Provider<Boolean> enabledProvider) {
    this.analyticsProvider = analyticsProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public WwAnalytics get() {
    // FirebaseAnalytics is resolved now, but the Boolean provider itself is handed over, so
    // WwAnalytics can read the flag again at each use rather than once at creation.
    return newInstance(analyticsProvider.get(), enabledProvider);
  }

  public static WwAnalytics_Factory create(
      Provider<FirebaseAnalytics> analyticsProvider, Provider<Boolean> enabledProvider) {
    return new WwAnalytics_Factory(analyticsProvider, enabledProvider);
  }

  public static WwAnalytics newInstance(FirebaseAnalytics analytics,
      Provider<Boolean> enabledProvider) {
    return new WwAnalytics(analytics, enabledProvider);
  }
}
