package de.draveria.shared.domain.base.exceptions

/**
 * Represents a validation error without mapping to the [ValidationFieldError]s.
 */
data class ValidationError(
    override val message: String = ""
) : MappedError(message)
