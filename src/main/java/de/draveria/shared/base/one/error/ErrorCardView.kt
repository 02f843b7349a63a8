/*
 * Turns errors into localized messages and uses them to show, hide and fill an error card. The
 * host supplies resources through ResourceHost, and each string property reads its text again on
 * every access. processErrorCard shows the card only when an error is given. It logs the unwrapped
 * error, then sets the message, header and retry label, and attaches a click listener that calls
 * the passed callback first.
 */
package de.draveria.shared.base.one.error

import android.view.View
import base.ResourceHost
import app.binding.ErrorCardBinding
import de.draveria.shared.domain.base.exceptions.NetworkError
import de.draveria.shared.domain.base.exceptions.NoConnectionError
import de.draveria.shared.domain.base.exceptions.NoWebViewError
import de.draveria.shared.domain.base.exceptions.ValidationError
import logging.Logger
import app.core.mvi.unwrapCompositeException
import app.ui.util.StringResources

interface ErrorCardView : ResourceHost {

    /**
     * The check runs on the unwrapped error, so a validation error wrapped in a composite still
     * shows its own message; if that message is null, the text is empty.
     */
    fun toErrorMessage(error: Throwable): String = when (error.unwrapCompositeException()) {
        is ValidationError -> error.unwrapCompositeException().localizedMessage ?: ""
        is NetworkError, is NoConnectionError -> networkErrorMessage
        is NoWebViewError -> defaultWebViewErrorMessage()
        else -> genericErrorMessage
    }

    fun processErrorCard(error: Throwable?, binding: ErrorCardBinding, onRetry: (() -> Unit)? = null) {
        // A null error only hides the card, so its old texts and listener stay in place.
        binding.errorCard.visibility = if (error != null) View.VISIBLE else View.GONE

        if (error != null) {
            Logger.d(ErrorCardException(error.unwrapCompositeException()))
            binding.errorCardMessage.text = toErrorMessage(error)
            binding.errorCardHeader.text = errorCardHeaderMessage
            // A web view error gets its own retry label; every other error gets the generic one.
            val buttonText = if (error.unwrapCompositeException() is NoWebViewError) {
                defaultWebViewRetryMessage()
            } else {
                retryMessage
            }
            binding.errorCardRetry.text = buttonText
            binding.errorCardRetry.setOnClickListener {
                // Without a callback the host's own retry runs
                onRetry?.invoke() ?: this@ErrorCardView.onRetry()
            }
        }
    }

    val errorCardHeaderMessage: String
        get() = getResources().getString(StringResources.errorCardHeader)

    val genericErrorMessage: String
        get() = getResources().getString(StringResources.genericError)

    private fun defaultWebViewRetryMessage() = getResources().getString(StringResources.webViewRetry)

    val retryMessage: String
        get() = getResources().getString(StringResources.retry)

    private fun defaultWebViewErrorMessage() = getResources().getString(StringResources.webViewError)

    val networkErrorMessage: String
        get() = getResources().getString(StringResources.networkError)
}
