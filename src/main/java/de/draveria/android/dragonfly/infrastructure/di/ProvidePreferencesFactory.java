package de.draveria.android.dragonfly.infrastructure.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProvidePreferencesFactory implements Dj.a_2 {
    /**
     * Each call delegates to providePreferences with the context; nothing is cached here.
     */
    public static SharedPreferences init(Context context) {
        return lc.d_2.e(DragonflyInfrastructureHiltModule.Providers.providePreferences(context));
    }
}
