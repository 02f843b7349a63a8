/*
 * Returns the SharedPreferences that provideSharedPreferences builds for the given Context; a null
 * result throws NullPointerException instead of being returned.
 */
package de.draveria.android.dragonfly.infrastructure.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProvidePreferencesFactory {
    public static SharedPreferences init(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Companion.provideSharedPreferences(context));
    }
}
