package de.draveria.shared.domain.base.exceptions

import java.io.IOException

/**
 * Represents an [IOException] as a result of an network error.
 */
data class NetworkError(
    override val message: String = "",
    val requestUrl: String = ""
) : IOException(message)
