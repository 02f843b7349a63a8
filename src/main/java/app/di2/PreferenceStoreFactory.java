package app.di2;

import dagger.internal.Preconditions;
import performance.PerformanceMonitor;

public final class PreferenceStoreFactory {
    /**
     * Takes only the module, because provideFirebasePerformance takes no arguments.
     */
    public static PerformanceMonitor providePreferenceStore(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideFirebasePerformance());
    }
}
