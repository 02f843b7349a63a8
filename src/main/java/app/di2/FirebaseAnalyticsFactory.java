/*
 * Hands the context to AppModule.provideFirebaseAnalytics and returns the FirebaseAnalytics
 * instance, throwing an exception rather than passing on a null.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsFactory {
    public static FirebaseAnalytics provideFirebaseAnalytics(AppModule appModule, Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.provideFirebaseAnalytics(context));
    }
}
