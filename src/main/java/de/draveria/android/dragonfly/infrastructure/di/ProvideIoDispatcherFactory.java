/*
 * Supplies the IO CoroutineDispatcher from provideIoDispatcher, throwing NullPointerException
 * instead of returning a null dispatcher.
 */
package de.draveria.android.dragonfly.infrastructure.di;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProvideIoDispatcherFactory {
    public static CoroutineDispatcher init() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Companion.provideIoDispatcher());
    }
}
