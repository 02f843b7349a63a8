package de.draveria.shared.domain.base.exceptions

/**
 * Represents an [Exception] as a result of a application without a WebView.
 */
data class NoWebViewError(
    override val message: String = ""
) : MappedError(message)
