/*
 * Turns any Throwable into a message for display, falling back to the default error string when
 * nothing better is available.
 */
package app.ui.mappers

import de.draveria.android.dragonfly.domain.error.NetworkException
import de.draveria.android.dragonfly.domain.error.RemoteServiceHttpException
import app.navigation3.Strings
import uimodels.StringOrResId
import uimodels.asStringOrResId

fun Throwable.toErrorMessage(): StringOrResId {
    val defaultMessage = Strings.defaultErrorMessage.asStringOrResId()
    // Network failures always get the default text; an HTTP error with a null body, or another
    // error with a null message, also ends there through the trailing elvis.
    return when (this) {
        is RemoteServiceHttpException -> body?.asStringOrResId()
        is NetworkException -> defaultMessage
        else -> message?.asStringOrResId()
    } ?: defaultMessage
}
