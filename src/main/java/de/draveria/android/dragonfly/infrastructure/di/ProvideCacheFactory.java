/*
 * Hands out the preferences DataStore from providePreferencesDataStore for the given Context,
 * throwing NullPointerException if that provider returns null.
 */
package de.draveria.android.dragonfly.infrastructure.di;

import android.content.Context;

public final class ProvideCacheFactory {
    public static androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> init(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DragonflyInfrastructureHiltModule.Companion.providePreferencesDataStore(context));
    }
}
