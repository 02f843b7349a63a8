/*
 * Combines a set of AppInitializers into one and runs each of them in the set's iteration order.
 */
package de.draveria.shared.initializer

import android.app.Application

class AppInitializersContainer(private val initializers: Set<AppInitializer>) : AppInitializer {

    override fun initialize(application: Application) {
        initializers.forEach { it.initialize(application) }
    }
}
