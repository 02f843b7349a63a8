/*
 * Sealed MappedError subtype for conversion failures; message defaults to empty.
 */
package de.draveria.shared.domain.base.exceptions

data class ConversionError(
    override val message: String = ""
) : MappedError(message)
