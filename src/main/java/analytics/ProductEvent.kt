/*
 * Product detail events pass FEATURE_INTERACTED and ScreenType.PDP to TrackedEvent and expose
 * their private interaction label only through LabeledEvent.label.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.EventType
import de.draveria.android.dragonfly.domain.analytics.ScreenType

sealed class ProductEvent private constructor(
    private val type: EventType
) : TrackedEvent(type, ScreenType.PDP) {

    override val eventType: EventType
        get() = type

    /**
     * sku is public and part of equality, unlike the interaction label.
     */
    data class GalleryItemClicked(private val interactionLabel: String, val sku: String) :
        ProductEvent(EventType.FEATURE_INTERACTED), LabeledEvent {
        override val label: String
            get() = interactionLabel
    }

    data class ProductInformationItemClicked(private val interactionLabel: String) :
        ProductEvent(EventType.FEATURE_INTERACTED), LabeledEvent {
        override val label: String
            get() = interactionLabel
    }
}
