package app.di2;

import android.content.Context;
import checks.ViewModelKeys;
import com.google.firebase.analytics.FirebaseAnalytics;
import provider.ValueProvider;

public final class FirebaseAnalyticsFactory implements ValueProvider {
    /**
     * Uses the AppModule instance passed in; context goes unchanged to provideFirebaseAnalytics
     * before the null check.
     */
    public static FirebaseAnalytics provideFirebaseAnalytics(AppModule appModule, Context context) {
        return ViewModelKeys.checkNotNull(appModule.provideFirebaseAnalytics(context));
    }
}
