/*
 * MappedError subtype for not-found responses; message defaults to empty.
 */
package de.draveria.shared.domain.base.exceptions

data class HttpNotFoundError(
    override val message: String = ""
) : MappedError(message)
