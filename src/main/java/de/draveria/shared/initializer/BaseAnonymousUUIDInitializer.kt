package de.draveria.shared.initializer

import time.TimeProvider
import de.draveria.util.UUIDGenerator

/**
 * The id is not cached, so each createAnonymousId call yields a new value.
 */
abstract class BaseAnonymousUUIDInitializer : AppInitializer {
    protected abstract val timeProvider: TimeProvider
    protected abstract val uuidGenerator: UUIDGenerator

    /*
    The identifier is a uuid to ensure uniqueness, followed by the timestamp of generation.
     */
    protected fun createAnonymousId(): String = "${uuidGenerator.generate()}-${timeProvider.now()}"
}
