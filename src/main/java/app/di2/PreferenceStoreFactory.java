/*
 * Returns the FirebasePerformance instance from AppModule.provideFirebasePerformance, which takes
 * no arguments; a null result is rejected.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.google.firebase.perf.FirebasePerformance;

public final class PreferenceStoreFactory {
    public static FirebasePerformance providePreferenceStore(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideFirebasePerformance());
    }
}
