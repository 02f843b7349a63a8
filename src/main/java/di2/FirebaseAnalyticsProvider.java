package di2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

/**
 * Calls AppProviders.Companion on every call; the result passes checkProvided before it is returned.
 */
public final class FirebaseAnalyticsProvider {    public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    return Preconditions.checkNotNullFromProvides(AppProviders.Companion.getFirebaseAnalytics(context));
  }
}
