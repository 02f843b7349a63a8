/*
 * Models search interactions as tracked events that also expose a label. Each subtype passes a
 * fixed event type and screen type to TrackedEvent. The two click objects use constant labels,
 * while SearchPerformed returns the label it was built with.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.EventType
import de.draveria.android.dragonfly.domain.analytics.ScreenType

sealed class SearchEvent(
    override val eventType: EventType,
    override val screenType: ScreenType
) : TrackedEvent(eventType = eventType, screenType = screenType) {

    data object SearchBarClicked : SearchEvent(
        eventType = EventType.FEATURE_INTERACTED,
        screenType = ScreenType.SEARCH_MENU
    ), LabeledEvent {
        override val label = "Search Bar"
    }

    data object SearchIconClicked : SearchEvent(
        eventType = EventType.FEATURE_INTERACTED,
        screenType = ScreenType.HOMEPAGE
    ), LabeledEvent {
        override val label = "Search Icon"
    }

    data class SearchPerformed(private val interactionLabel: String) : SearchEvent(
        eventType = EventType.FEATURE_INTERACTED,
        screenType = ScreenType.SEARCH
    ), LabeledEvent {
        /**
         * Reads the private constructor value, so callers see the label only through LabeledEvent.
         */
        override val label: String
            get() = interactionLabel
    }
}
