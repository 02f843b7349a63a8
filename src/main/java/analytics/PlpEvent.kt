/*
 * Models analytics events for the product listing screen. Every PlpEvent is tracked with
 * ScreenType.PLP. Interactions report FEATURE_INTERACTED together with a label and the page label
 * and type, so handlers can match exhaustively on the sealed hierarchy.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.EventType
import de.draveria.android.dragonfly.domain.analytics.ScreenType

sealed class PlpEvent(override val eventType: EventType) :
    TrackedEvent(eventType = eventType, screenType = ScreenType.PLP) {

    sealed class PlpInteraction(open val pageLabel: String, open val pageType: String) : PlpEvent(
        eventType = EventType.FEATURE_INTERACTED
    ), LabeledEvent {
        data class CategoryBubbleClicked(
            override val label: String,
            override val pageLabel: String,
            override val pageType: String
        ) : PlpInteraction(pageLabel, pageType)

        data class FiltersIconClicked(
            override val pageLabel: String, override val pageType: String
        ) : PlpInteraction(pageLabel, pageType) {
            /**
             * Only the bubble click takes its label from the caller; the filters click sets a
             * constant one.
             */
            override val label: String = ""
        }
    }
}
