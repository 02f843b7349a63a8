/*
 * Supplies the main CoroutineDispatcher from provideMainDispatcher, throwing NullPointerException
 * instead of returning a null dispatcher.
 */
package de.draveria.android.dragonfly.infrastructure.di;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProvideMainDispatcherFactory {
    public static CoroutineDispatcher init() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Companion.provideMainDispatcher());
    }
}
