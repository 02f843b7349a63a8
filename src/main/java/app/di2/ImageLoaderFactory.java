package app.di2;

import checks.ViewModelKeys;
import provider.ValueProvider;
import app.renrezo.RenreZoRepository;

public final class ImageLoaderFactory implements ValueProvider {
    /**
     * Reaches the Kotlin companion object through Companion, so no CacheModule instance is needed.
     */
    public static RenreZoRepository provideImageLoader() {
        return ViewModelKeys.checkNotNull(CacheModule.Companion.provideImageLoader());
    }
}
