/*
 * Catch-all MappedError subtype; its message defaults to an empty string.
 */
package de.draveria.shared.domain.base.exceptions

data class GenericError(
    override val message: String = ""
) : MappedError(message)
