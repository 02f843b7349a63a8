package de.draveria.shared.domain.base.exceptions

/**
 * Represents a validation error mapped to the validation fields.
 */
data class ValidationFieldError(
    override val message: String = "",
    val fieldIdentifiers: List<String> = listOf()
) : MappedError(message)
