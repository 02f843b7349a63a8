/*
 * Shows or hides an error card inside a bound layout and fills it with text chosen by the error's
 * unwrapped type, using string resources that the implementer supplies through getResources from
 * ResourceHost. processErrorCard is the entry point: it reports the error to analytics and the
 * logger, takes the card text from getErrorMessage and the string getters, and wires the retry
 * button to the caller's callback. The public getters can be overridden to change single strings.
 */
package com.callaria.android.base

import app.analytics2.AnalyticsTracker
import androidx.core.view.isVisible
import base.ResourceHost
import de.draveria.shared.domain.base.exceptions.NetworkError
import de.draveria.shared.domain.base.exceptions.NoConnectionError
import de.draveria.shared.domain.base.exceptions.NoWebViewError
import de.draveria.shared.domain.base.exceptions.ValidationError
import app.binding.ErrorCardBinding
import app.core.mvi.unwrapCompositeException
import logging.Logger
import app.nav.StyleIds

interface ErrorCardHandler : ResourceHost {
    fun processErrorCard(
        error: Throwable?,
        analytics: AnalyticsTracker,
        binding: ErrorCardBinding,
        onRetry: (() -> Unit)? = null,
    ) {
        // The implementing class's simple name serves as the screen name in both analytics calls.
        val screenName = javaClass.simpleName
        // A null error hides the card and returns without touching its text or retry listener.
        binding.errorCard.isVisible = error != null
        if (error != null) {
            val unwrappedError = error.unwrapCompositeException()
            val exceptionLabel = unwrappedError.javaClass.simpleName
            analytics.trackScreenException(screenName, exceptionLabel)
            Logger.d(ErrorCardException(unwrappedError))
            binding.errorCardMessage.text = getErrorMessage(error)
            binding.errorCardHeader.text = getErrorCardHeaderMessage()
            // NoWebViewError gets its own retry label; every other error uses the common one.
            val retryButtonText = if (unwrappedError is NoWebViewError) {
                getWebViewRetryMessage()
            } else {
                getRetryMessage()
            }
            binding.errorCardRetry.text = retryButtonText
            binding.errorCardRetry.setOnClickListener {
                onRetry?.invoke() ?: run {
                    analytics.trackScreenFailure(screenName, exceptionLabel)
                    onRetry()
                }
            }
        }
    }

    private fun getWebViewRetryMessage() = getResources().getString(StyleIds.noWebViewRetry)

    private fun getNoWebViewErrorMessage() = getResources().getString(StyleIds.noWebViewError)

    /**
     * Checks run in order on the unwrapped error: ValidationError shows its own localized message,
     * or an empty string when it has none; network and no-connection errors share one message;
     * NoWebViewError has its own; anything else falls back to the generic text.
     */
    fun getErrorMessage(error: Throwable): String {
        val unwrappedError = error.unwrapCompositeException()
        return when {
            unwrappedError is ValidationError -> error.unwrapCompositeException().localizedMessage.orEmpty()
            unwrappedError is NetworkError || unwrappedError is NoConnectionError -> getNetworkErrorMessage()
            unwrappedError is NoWebViewError -> getNoWebViewErrorMessage()
            else -> getGenericErrorMessage()
        }
    }

    fun getErrorCardHeaderMessage() = getResources().getString(StyleIds.errorCardHeader)

    fun getNetworkErrorMessage() = getResources().getString(StyleIds.networkError)

    fun getGenericErrorMessage() = getResources().getString(StyleIds.genericError)

    fun getRetryMessage() = getResources().getString(StyleIds.retry)
}
