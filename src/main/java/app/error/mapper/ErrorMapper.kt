/*
 * Turns any Throwable into one of two error types, NetworkError or GenericError, with message text
 * supplied by a subclass through the two abstract getters.
 */
package app.error.mapper

import app.core.mvi.unwrapCompositeException
import de.draveria.shared.data.network.NoNetworkIOException
import de.draveria.shared.domain.base.exceptions.GenericError
import de.draveria.shared.domain.base.exceptions.MappedError
import de.draveria.shared.domain.base.exceptions.NetworkError
import de.draveria.shared.domain.base.exceptions.NoConnectionError

abstract class ErrorMapper {
    fun mapError(error: Throwable): Exception {
        // Composite exceptions are unwrapped first, so a wrapped NoConnectionError or
        // NoNetworkIOException still matches below.
        val mappedError = error.unwrapCompositeException()

        return when {
            mappedError is MappedError -> when (mappedError) {
                is NoConnectionError -> NetworkError(getNetworkErrorMessage())
                else -> GenericError(getGenericErrorMessage())
            }
            // Unlike the MappedError branch, this branch also keeps the URL of the failing
            // request.
            mappedError is NoNetworkIOException -> NetworkError(
                getNetworkErrorMessage(),
                mappedError.requestUrl,
            )
            else -> GenericError(getGenericErrorMessage())
        }
    }

    protected abstract fun getGenericErrorMessage(): String
    protected abstract fun getNetworkErrorMessage(): String
}
