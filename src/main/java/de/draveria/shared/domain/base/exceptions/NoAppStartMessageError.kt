/*
 * MappedError subtype for a missing app start message; message defaults empty.
 */
package de.draveria.shared.domain.base.exceptions

data class NoAppStartMessageError(
    override val message: String = ""
) : MappedError(message)
