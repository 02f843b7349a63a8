package di2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import injection.ValueProvider;
import provision.ProvisionChecks;

/**
 * Calls AppProviders.factory on every call; the result passes checkProvided before it is returned.
 */
public final class FirebaseAnalyticsProvider implements ValueProvider<FirebaseAnalytics> {    public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    return ProvisionChecks.checkProvided(AppProviders.factory.provideFirebaseAnalytics(context));
  }
}
