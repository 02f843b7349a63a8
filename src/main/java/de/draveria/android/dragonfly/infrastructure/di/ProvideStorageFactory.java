/*
 * Returns the AnalyticsHolder that provideAnalyticsHolder builds from the given Context, throwing
 * NullPointerException if the provider returns null.
 */
package de.draveria.android.dragonfly.infrastructure.di;

import analytics.common.AnalyticsHolder;
import android.content.Context;

public final class ProvideStorageFactory {
    public static AnalyticsHolder init(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Companion.provideAnalyticsHolder(context));
    }
}
