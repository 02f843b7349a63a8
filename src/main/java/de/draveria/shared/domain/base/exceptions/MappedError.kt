package de.draveria.shared.domain.base.exceptions

/**
 * Base class for all mapped errors.
 */
sealed class MappedError(message: String) : Exception(message)
