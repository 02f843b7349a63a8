/*
 * Describes a call-to-action button component with a title, a style and tap events, serializable
 * through both kotlinx.serialization and Java serialization.
 */
package de.draveria.android.dragonfly.domain.entities.components

import de.draveria.android.dragonfly.domain.entities.common.Events
import de.draveria.android.dragonfly.domain.entities.common.NavigateToDeepLink
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cta_button")
data class CtaButton(
    val title: String,
    val style: CtaButtonStyle,
    val events: Events,
) : PlpComponent, java.io.Serializable {
    // URL of the first deep-link navigation among the tap events, if any
    val deeplink: String?
        get() {
            // This is recomputed on every read, and other event types are skipped, so an empty
            // onTap list or one without a deep-link event yields null.
            val navigateToDeepLink = events
                .onTap
                .filterIsInstance<NavigateToDeepLink>()
                .firstOrNull()

            return navigateToDeepLink?.url
        }
}
