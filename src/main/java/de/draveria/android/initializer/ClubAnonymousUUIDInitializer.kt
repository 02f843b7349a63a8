/*
 * Stores an anonymous ID on first launch only: when none is saved, one is created by the base
 * class's createAnonymousId and persisted. The overridden getters hand the base class the injected
 * time provider and UUID generator.
 */
package de.draveria.android.initializer

import android.app.Application
import de.draveria.domain.preferences.AppPreferences
import time.TimeProvider
import de.draveria.shared.initializer.BaseAnonymousUUIDInitializer
import de.draveria.util.UUIDGenerator

class ClubAnonymousUUIDInitializer(
    private val applicationPreferences: AppPreferences,
    private val timeProvider: TimeProvider,
    private val uuidGenerator: UUIDGenerator
) : BaseAnonymousUUIDInitializer() {

    override fun initialize(application: Application) {
        if (applicationPreferences.getAnonymousId() == null) {
            val anonymousId = createAnonymousId()
            applicationPreferences.setAnonymousId(anonymousId)
        }
    }

    override fun getTimeProvider() = timeProvider

    override fun getUuidGenerator() = uuidGenerator
}
