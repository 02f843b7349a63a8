/*
 * When initialized, stores an anonymous id in preferences only if none is saved yet, so later runs
 * keep the first id.
 */
package de.draveria.android.initializer

import android.app.Application

import de.draveria.domain.preferences.AppPreferences
import de.draveria.shared.initializer.AppInitializer

import java.util.UUID

class AnonymousUUIDInitializer(private val applicationPreferences: AppPreferences) : AppInitializer {
    override fun initialize(application: Application) {
        if (applicationPreferences.getAnonymousUuid() == null) {
            applicationPreferences.saveAnonymousUuid(createAnonymousId())
        }
    }

    /**
     * The id is the random UUID string, a hyphen, then the current epoch milliseconds as decimal
     * digits.
     */
    private fun createAnonymousId(): String = "${generateUuid()}-${currentTimeString()}"

    fun generateUuid(): String = UUID.randomUUID().toString()

    fun currentTimeString(): String = System.currentTimeMillis().toString()
}
