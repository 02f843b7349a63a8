/*
 * Supplies FirebaseAnalytics to Dagger. get() resolves a Context from its provider and passes it
 * to ClubAppModule.provideFirebaseAnalytics, returning what that module gives back. create() wraps
 * the given Context provider in a new factory.
 */
package de.draveria.android.di.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubAppModule_FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_FirebaseAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context provider is asked again on each call, and the module method runs every time.
    return provideFirebaseAnalytics(contextProvider.get());
  }

  /**
   * Each call builds a new factory bound to the given Context provider; nothing here memoizes the
   * FirebaseAnalytics.
   */
  public static ClubAppModule_FirebaseAnalyticsFactory create(
      Provider<Context> contextProvider) {
    return new ClubAppModule_FirebaseAnalyticsFactory(contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    FirebaseAnalytics analytics = ClubAppModule.provideFirebaseAnalytics(context);
    Preconditions.e(analytics);
    return analytics;
  }
}
