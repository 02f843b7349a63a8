/*
 * Typed analytics events that pair a OneEventType with a screen provider and pass both up to
 * TypedEvent.
 */
package analytics.club

import de.draveria.shared.domain.analytics.segment.OneEventType
import de.draveria.shared.domain.analytics.segment.OneScreenType

sealed class OneEvent(
    override val eventType: OneEventType?,
    override val screenType: ClubScreenProvider?
) : TypedEvent(eventType, screenType) {

    data class OrderCompleted(val dataLayerMap: Map<*, *>) :
        OneEvent(OneEventType.ORDER_COMPLETED, OneScreenType.CHECKOUT)

    /**
     * Passes null for both supertype values, so reads of screenType return this mutable property
     * instead.
     */
    data class PlaceholderEvent protected constructor(
        var orderId: String,
        override var screenType: ClubScreenProvider
    ) : OneEvent(null, null)
}
