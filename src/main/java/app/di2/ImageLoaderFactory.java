/*
 * Supplies a RenreZoRepository from CacheModule.Companion.provideNoOpCache, which takes no inputs;
 * a null result fails the not-null check.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.renrezo.RenreZoRepository;

public final class ImageLoaderFactory {
    public static RenreZoRepository provideImageLoader() {
        return Preconditions.checkNotNullFromProvides(CacheModule.Companion.provideNoOpCache());
    }
}
