/*
 * Converts any thrown error into a NetworkError or a GenericError. The error is first passed
 * through unwrapCompositeException, and the message text comes from the subclass through the two
 * abstract getters.
 */
package error

import core.unwrapCompositeException
import de.draveria.shared.data.network.NoNetworkIOException
import de.draveria.shared.domain.base.exceptions.GenericError
import de.draveria.shared.domain.base.exceptions.MappedError
import de.draveria.shared.domain.base.exceptions.NetworkError
import de.draveria.shared.domain.base.exceptions.NoConnectionError

abstract class ErrorMapper {
    fun mapError(error: Throwable): Exception {
        val unwrappedError = error.unwrapCompositeException()
        return when {
            // Among mapped errors, only NoConnectionError becomes a network error; every other
            // MappedError falls back to the generic message.
            unwrappedError is MappedError -> {
                if (unwrappedError is NoConnectionError) {
                    NetworkError(getNetworkErrorMessage())
                } else {
                    GenericError(getGenericErrorMessage())
                }
            }
            unwrappedError is NoNetworkIOException -> {
                // Only this branch copies the failing request URL into the resulting NetworkError.
                NetworkError(getNetworkErrorMessage(), unwrappedError.requestUrl)
            }
            else -> GenericError(getGenericErrorMessage())
        }
    }

    protected abstract fun getGenericErrorMessage(): String
    protected abstract fun getNetworkErrorMessage(): String
}
