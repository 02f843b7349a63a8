/*
 * Models search-menu interactions as tracked events whose screen type is always SEARCH_MENU. The
 * single subtype reports FEATURE_INTERACTED with a caller-supplied label.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.EventType
import de.draveria.android.dragonfly.domain.analytics.ScreenType

sealed class SearchMenuEvent(
    override val eventType: EventType,
) : TrackedEvent(eventType = eventType, screenType = ScreenType.SEARCH_MENU) {
    data class SearchMenuItemClicked(private val interactionLabel: String) :
        SearchMenuEvent(eventType = EventType.FEATURE_INTERACTED), LabeledEvent {
        override val label: String
            get() = interactionLabel
    }
}
