/*
 * Lets a set of ApplicationInitializer instances act as one by passing a single initialize call on
 * to each of them.
 */
package app.init

import android.app.Application

class CompositeApplicationInitializer(
    private val initializers: Set<ApplicationInitializer>
) : ApplicationInitializer {

    override fun initialize(application: Application) {
        // Equal initializers collapse in the Set, so each runs once; an empty set makes this a
        // no-op.
        initializers.forEach { initializer ->
            initializer.initialize(
                application = application
            )
        }
    }
}
