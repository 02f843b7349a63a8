/*
 * Routes analytics event types, events and screen types to the mapper that owns them: club, One or
 * shop. It also labels each event with its platform. Names are required, so an unroutable event or
 * screen type throws IllegalArgumentException. Property lookups fall back to null instead.
 */
package app.analytics.segment

import analytics.club.AnalyticsEvent
import analytics.club.ClubEvent
import analytics.club.ClubScreenEvent
import analytics.club.OneEvent
import analytics.club.PageUrl
import analytics.club.ScreenEvent2
import analytics.club.ScreenPageEvent
import analytics.ClubEventProvider
import analytics.club.ClubScreenProvider
import analytics.club.ShopAnalyticsEvent
import analytics.club.ShopScreen
import analytics.club.TypedEvent
import com.segment.analytics.Properties
import de.draveria.shared.domain.analytics.segment.ClubEventType
import de.draveria.shared.domain.analytics.segment.ClubScreenType
import de.draveria.shared.domain.analytics.segment.OneEventType
import de.draveria.shared.domain.analytics.segment.OneScreenType
import de.draveria.shared.domain.analytics.segment.ShopEventType
import de.draveria.shared.domain.analytics.segment.ShopScreenType

object SegmentEventMapper {

    /**
     * No else branch, so a new ClubEventProvider subtype fails to compile until it is routed here.
     */
    fun eventName(event: ClubEventProvider?): String =
        when (event) {
            is OneEventType -> OneSegmentMapper.eventName(event)
            is ClubEventType -> ClubSegmentMapper.eventName(event)
            is ShopEventType -> AnalyticsMappers.eventName(event)
            else -> throw IllegalArgumentException("No Segment name for event type $event")
        }

    /**
     * Club screen events go to screenProperties and shop screens to pageProperties. Anything not
     * listed has no properties and gives null.
     */
    fun eventProperties(event: AnalyticsEvent): Properties? =
        when (event) {
            is ClubEvent -> ClubSegmentMapper.eventProperties(event)
            is ClubScreenEvent -> ClubSegmentMapper.screenProperties(event)
            is OneEvent -> OneSegmentMapper.eventProperties(event)
            is ShopAnalyticsEvent -> AnalyticsMappers.shopEventProperties(event)
            is ShopScreen -> AnalyticsMappers.pageProperties(event)
            else -> null
        }

    /**
     * ScreenEvent2 and PageUrl carry no screen name. Typed events are resolved through
     * screenTypeName, which throws for a screen type it cannot route.
     */
    fun screenName(event: AnalyticsEvent): String? =
        when (event) {
            is ScreenEvent2 -> null
            is PageUrl -> null
            is TypedEvent -> screenTypeName(event.screenType)
        }

    /**
     * A null screenType also falls to else and throws.
     */
    fun screenTypeName(screenType: ClubScreenProvider?): String =
        when (screenType) {
            is ClubScreenType -> ClubSegmentMapper.screenName(screenType)
            is OneScreenType -> OneSegmentMapper.screenName(screenType)
            is ShopScreenType -> AnalyticsMappers.screenName(screenType)
            else -> throw IllegalArgumentException("No Segment name for screen type $screenType")
        }

    /**
     * One events and screen page events get an empty platform name rather than a label.
     */
    fun platformName(event: AnalyticsEvent): String =
        when (event) {
            is ClubEvent,
            is ClubScreenEvent -> "Club"
            is OneEvent,
            is ScreenPageEvent -> ""
            is ShopAnalyticsEvent,
            is ShopScreen -> "Shop"
        }
}
