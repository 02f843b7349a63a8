/*
 * Combines a set of AppInitializer instances into one, calling each with the same Application in
 * the set's iteration order.
 */
package de.draveria.android.initializer

import android.app.Application
import de.draveria.shared.initializer.AppInitializer

class AppInitializersContainer(
    private val initializers: Set<AppInitializer>
) : AppInitializer {

    override fun initialize(application: Application) {
        initializers.forEach {
            it.initialize(application)
        }
    }
}
