package de.draveria.android.dragonfly.infrastructure.di;

import analytics.common.AnalyticsHolder;
import android.content.Context;

public final class ProvideStorageFactory implements Dj.a_2 {
    /**
     * Returns an AnalyticsHolder built from the context, despite the class name.
     */
    public static AnalyticsHolder init(Context context) {
        return lc.d_2.e(DragonflyInfrastructureHiltModule.Providers.provideAnalyticsHolder(context));
    }
}
