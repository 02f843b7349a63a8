/*
 * Supplies the default CoroutineDispatcher from provideDefaultDispatcher, throwing
 * NullPointerException instead of returning a null dispatcher.
 */
package de.draveria.android.dragonfly.infrastructure.di;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProvideDefaultDispatcherFactory {
    public static CoroutineDispatcher init() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Companion.provideDefaultDispatcher());
    }
}
