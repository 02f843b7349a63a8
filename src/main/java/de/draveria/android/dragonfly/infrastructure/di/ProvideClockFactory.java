/*
 * Returns the ClockModel from provideClockModel, failing with NullPointerException if the provider
 * yields null.
 */
package de.draveria.android.dragonfly.infrastructure.di;

import uuid.ClockModel;

public final class ProvideClockFactory {
    public static ClockModel init() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Companion.provideClockModel());
    }
}
