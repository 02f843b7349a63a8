/*
 * Lets a whole set of AppInitializer instances act as one by passing a single initialize call on
 * to each of them.
 */
package app.init

import android.app.Application

class CompositeAppInitializer(
    private val initializers: Set<AppInitializer>
) : AppInitializer {


    override fun initialize(application: Application) {
        // Runs in the set's iteration order; an exception from one initializer stops the ones
        // after it.
        initializers.forEach { initializer ->
            initializer.initialize(
                application = application
            )
        }
    }
}
