package de.draveria.android.dragonfly.infrastructure.di;

import android.content.Context;

public final class ProvideCacheFactory {
    /**
     * Each call delegates to provideCache with the context; nothing is cached here.
     */
    public static A1.c_2<D1.a_2> init(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Providers.provideCache(context));
    }
}
