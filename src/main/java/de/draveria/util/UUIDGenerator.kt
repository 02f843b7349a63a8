/*
 * Returns a new random UUID as a string on each generate call.
 */
package de.draveria.util

import java.util.UUID

class UUIDGenerator {

    fun generate(): String = UUID.randomUUID().toString()
}
