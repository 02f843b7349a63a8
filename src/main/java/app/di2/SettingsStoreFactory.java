/*
 * Passes the FirebasePerformance instance to AppModule.providePerformanceTracker and returns the
 * PerformanceTracer it builds, throwing an exception rather than returning null.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.google.firebase.perf.FirebasePerformance;
import app.tracing.PerformanceTracer;

public final class SettingsStoreFactory {
    public static PerformanceTracer provideSettingsStore(AppModule appModule, FirebasePerformance performanceMonitor) {
        return Preconditions.checkNotNullFromProvides(appModule.providePerformanceTracker(performanceMonitor));
    }
}
