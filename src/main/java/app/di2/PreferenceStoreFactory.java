package app.di2;

import checks.ViewModelKeys;
import performance.PerformanceMonitor;
import provider.ValueProvider;

public final class PreferenceStoreFactory implements ValueProvider {
    /**
     * Takes only the module, because provideFirebasePerformance takes no arguments.
     */
    public static PerformanceMonitor providePreferenceStore(AppModule appModule) {
        return ViewModelKeys.checkNotNull(appModule.provideFirebasePerformance());
    }
}
