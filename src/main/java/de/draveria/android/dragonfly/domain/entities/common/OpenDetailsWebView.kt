package de.draveria.android.dragonfly.domain.entities.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tap action that opens the given url in a details web view.
 */
@SerialName("OpenDetailsWebview")
@Serializable
data class OpenDetailsWebView(
    override val url: String
) : OnTap(), OnTapWithUrl
