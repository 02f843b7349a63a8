package de.draveria.shared.base.one.error

import android.view.View
import base.ResourceHost
import app.binding.ErrorCardBinding
import de.draveria.shared.domain.base.exceptions.NetworkError
import de.draveria.shared.domain.base.exceptions.NoConnectionError
import de.draveria.shared.domain.base.exceptions.NoWebViewError
import de.draveria.shared.domain.base.exceptions.ValidationError
import logging.Logger
import mvi.unwrapCompositeException
import app.ui.util.StringResources

interface ErrorCardView : ResourceHost {

    /**
     * Composite exceptions are unwrapped first, so a wrapped ValidationError still shows its own
     * message. A null message shows as empty text.
     */
    fun toErrorMessage(error: Throwable): String = when (unwrapCompositeException(error)) {
        is ValidationError -> unwrapCompositeException(error).localizedMessage ?: ""
        is NetworkError, is NoConnectionError -> networkErrorMessage
        is NoWebViewError -> defaultWebViewErrorMessage()
        else -> genericErrorMessage
    }

    fun processErrorCard(error: Throwable?, binding: ErrorCardBinding, onRetry: (() -> Unit)? = null) {
        // A null error only hides the card. The text and listener keep their earlier values.
        binding.errorCard.visibility = if (error != null) View.VISIBLE else View.GONE

        if (error != null) {
            // Only the unwrapped cause is logged, not the composite wrapper.
            Logger.d(ErrorCardException(unwrapCompositeException(error)))
            binding.errorCardMessage.text = toErrorMessage(error)
            binding.errorCardHeader.text = errorCardHeaderMessage
            val buttonText = if (error is NoWebViewError) {
                defaultWebViewRetryMessage()
            } else {
                retryMessage
            }
            binding.errorCardRetry.text = buttonText
            // Each call replaces the listener, so only the latest onRetry runs.
            binding.errorCardRetry.setOnClickListener {
                // Without a callback the host's own retry runs
                onRetry?.invoke() ?: retry()
            }
        }
    }

    val errorCardHeaderMessage: String
        get() = resources.getString(StringResources.errorCardHeader)

    val genericErrorMessage: String
        get() = resources.getString(StringResources.genericError)

    private fun defaultWebViewRetryMessage() = resources.getString(StringResources.webViewRetry)

    val retryMessage: String
        get() = resources.getString(StringResources.retry)

    private fun defaultWebViewErrorMessage() = resources.getString(StringResources.webViewError)

    val networkErrorMessage: String
        get() = resources.getString(StringResources.networkError)
}
