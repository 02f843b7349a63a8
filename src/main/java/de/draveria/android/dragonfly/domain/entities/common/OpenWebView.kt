package de.draveria.android.dragonfly.domain.entities.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tap action that opens the given url in a web view.
 */
@SerialName("OpenWebView")
@Serializable
data class OpenWebView(
    override val url: String
) : OnTap(), OnTapWithUrl
