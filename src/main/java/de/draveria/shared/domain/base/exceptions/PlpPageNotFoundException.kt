/*
 * MappedError subtype for a PLP page that was not found.
 */
package de.draveria.shared.domain.base.exceptions

data class PlpPageNotFoundException(
    override val message: String = ""
) : MappedError(message)
