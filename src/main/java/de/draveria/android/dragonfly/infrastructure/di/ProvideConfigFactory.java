/*
 * Supplies the TimeProvider from provideTimeProvider; a null from that provider throws
 * NullPointerException and is never returned.
 */
package de.draveria.android.dragonfly.infrastructure.di;

import time.TimeProvider;

public final class ProvideConfigFactory {
    public static TimeProvider init() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Companion.provideTimeProvider());
    }
}
