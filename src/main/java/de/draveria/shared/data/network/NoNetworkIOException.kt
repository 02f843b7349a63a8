package de.draveria.shared.data.network

import java.io.IOException

/**
 * Represents an [IOException] as a result of no network.
 */
class NoNetworkIOException(
    val requestUrl: String = ""
) : IOException()
