package de.draveria.android.base

import de.draveria.android.R
import de.draveria.shared.base.ErrorCardHandler
import de.draveria.shared.domain.base.rootCause
import java.io.IOException

/**
 * Error card handler that serves the connection error, generic error and retry texts
 * and picks the error message by the type of the error.
 */
interface ClubErrorCardHandler : ErrorCardHandler {
    /**
     * Implementers supply these two texts, unlike the resource-backed texts below.
     */
    val noConnectionMessage: String

    val genericErrorMessage: String

    override fun getConnectionError2Text(): String = resources.getString(R.string.connection_error_2)

    override fun getGenericErrorText(): String = resources.getString(R.string.generic_error)

    override fun getConnectionErrorText(): String = resources.getString(R.string.connection_error)

    override fun getRetryText(): String = resources.getString(R.string.retry)

    override fun getErrorMessage(error: Throwable): String {
        // The root cause is checked, so an IOException wrapped in other exceptions still shows the
        // no-connection message. Any other root cause shows the generic message.
        return if (error.rootCause() is IOException) {
            noConnectionMessage
        } else {
            genericErrorMessage
        }
    }
}
