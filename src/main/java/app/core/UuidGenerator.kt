/*
 * Implements ClockModel by returning a fresh random (version 4) UUID string on each call.
 */
package app.core

import uuid.ClockModel
import java.util.UUID

class UuidGenerator : ClockModel {
    override fun generateUuid(): String = UUID.randomUUID().toString()
}
