package de.draveria.shared.domain.base.exceptions

/**
 * Represents an [Exception] as a result of no network.
 */
data class NoConnectionError(
    override val message: String = ""
) : MappedError(message)
