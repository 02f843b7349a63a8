/*
 * Navigation clicks pass FEATURE_INTERACTED and ScreenType.UNKNOWN to TrackedEvent, but
 * NavigationItemClicked overrides screenType with the screen the caller supplies.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.EventType
import de.draveria.android.dragonfly.domain.analytics.ScreenType

sealed class NavigationEvent private constructor(
    private val type: EventType
) : TrackedEvent(type, ScreenType.UNKNOWN) {

    override val eventType: EventType
        get() = type

    data class NavigationItemClicked(
        override val label: String,
        override val screenType: ScreenType
    ): NavigationEvent(EventType.FEATURE_INTERACTED), LabeledEvent
}
