/*
 * Data for one serializable entry of a search menu (serial name "list_item"), with optional icons,
 * text colour and reviews. The tap actions in events also drive the derived deeplink property, and
 * the companion holds a ready-made sample instance.
 */
package de.draveria.android.dragonfly.domain.entities.components

import de.draveria.android.dragonfly.domain.entities.common.Events
import de.draveria.android.dragonfly.domain.entities.common.NavigateToDeepLink
import de.draveria.android.dragonfly.domain.entities.common.OpenDetailsOverlay
import de.draveria.android.dragonfly.domain.entities.product.ReviewsInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("list_item")
data class ListItem(
    val title: String,
    val prefixIcon: String?,
    val suffixIcon: String?,
    val textColor: String?,
    val hasLine: Boolean,
    val reviews: ReviewsInfo?,
    val trackingLabel: String,
    val events: Events,
) : SearchMenuComponent {

    /**
     * Recomputed on every read: goes through events.onTap in order, keeps only NavigateToDeepLink
     * actions and returns the url of the first one. It is null when there is none; the example's
     * only action is an OpenDetailsOverlay, so its deeplink is null.
     */
    val deeplink: String?
        get() = events.onTap.filterIsInstance(NavigateToDeepLink::class.java).firstOrNull()?.url

    companion object {
        /**
         * Sample with a line shown, no icons, colour or reviews, and one overlay action with an
         * empty list.
         */
        val example: ListItem = ListItem(
            "Product details",
            prefixIcon = null,
            suffixIcon = null,
            textColor = null,
            hasLine = true,
            reviews = null,
            trackingLabel = "Product Details",
            events = Events(
                listOf(
                    OpenDetailsOverlay(
                        "Product Details content",
                        listOf()
                    )
                )
            )
        )
    }
}
