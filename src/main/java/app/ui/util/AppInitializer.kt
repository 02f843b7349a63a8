/*
 * Singleton grouping hooks for startup with a context, network and analytics config builders, and
 * cache clearing; every call returns without side effects.
 */
package app.ui.util

import android.content.Context
import network.RepositoryModel

object AppInitializer {

    fun initialize(context: Context): Unit {
    }

    fun configureNetwork(config: RepositoryModel.ConfigBuilder) {
    }

    fun configureAnalytics(config: RepositoryModel.ConfigBuilder) {
    }

    fun clearCaches() {
    }
}
