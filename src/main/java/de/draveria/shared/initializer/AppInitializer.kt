package de.draveria.shared.initializer

import android.app.Application

/**
 * Implemented by classes that each perform one specific part of the application's initialization.
 */
interface AppInitializer {
    /**
     * Receives the running Application; each implementation covers one initialization step.
     */
    fun initialize(application: Application)
}
