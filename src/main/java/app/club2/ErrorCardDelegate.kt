/*
 * Gives a screen a default way to show or hide an error card. The implementer supplies onRetry and
 * resources. showError records the error, chooses a network or a generic message, and wires the
 * retry button to onRetry.
 */
package app.club2

import ui.ResourceHost
import android.view.View
import app.binding.ErrorCardBinding
import app.campaign2.StringRes
import app.core.mvi.unwrapCompositeException
import app.tracking.AnalyticsTracker
import java.io.IOException

interface ErrorCardDelegate : ResourceHost {

    /**
     * A null error only hides the card. Texts and the retry listener from an earlier error stay
     * set but cannot be seen.
     */
    fun showError(error: Throwable?, binding: ErrorCardBinding, analytics: AnalyticsTracker) {
        binding.errorCard.visibility = if (error == null) View.GONE else View.VISIBLE
        error?.let {
            analytics.trackError(it)
            binding.errorCardMessage.text = resolveErrorMessage(error)
            binding.errorCardRetry.text = getRetryMessage()
            binding.errorCardRetry.setOnClickListener { onRetry() }
            binding.errorCardHeader.text = getErrorCardHeaderMessage()
        }
    }

    fun onRetry()

    /**
     * The error is unwrapped first, so an IOException wrapped in a composite still shows the
     * network message; any other error shows the generic one.
     */
    fun resolveErrorMessage(error: Throwable) =
        when (error.unwrapCompositeException()) {
            is IOException -> getNetworkErrorMessage()
            else -> getGenericErrorMessage()
        }

    fun getErrorCardHeaderMessage(): String = resources.getString(StringRes.error_card_header)

    fun getGenericErrorMessage(): String = resources.getString(StringRes.generic_error_message)

    fun getNetworkErrorMessage(): String = resources.getString(StringRes.network_error_message)

    fun getRetryMessage(): String = resources.getString(StringRes.retry)
}
