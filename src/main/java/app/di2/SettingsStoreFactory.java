package app.di2;

import checks.ViewModelKeys;
import performance.PerformanceMonitor;
import provider.ValueProvider;
import app.tracing.PerformanceTracer;

public final class SettingsStoreFactory implements ValueProvider {
    /**
     * The PerformanceMonitor argument goes straight to providePerformanceTracker, so it must be
     * available first.
     */
    public static PerformanceTracer provideSettingsStore(AppModule appModule, PerformanceMonitor performanceMonitor) {
        return ViewModelKeys.checkNotNull(appModule.providePerformanceTracker(performanceMonitor));
    }
}
