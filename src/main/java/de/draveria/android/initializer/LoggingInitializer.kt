/*
 * Plants Timber logging trees through the injected planter; which trees are planted is up to
 * TimberTreePlanter.
 */
package de.draveria.android.initializer

import android.app.Application
import de.draveria.android.logger.TimberTreePlanter
import de.draveria.shared.initializer.AppInitializer

class LoggingInitializer(
    private val treePlanter: TimberTreePlanter
) : AppInitializer {
    override fun initialize(application: Application) {
        treePlanter.plant()
    }
}
