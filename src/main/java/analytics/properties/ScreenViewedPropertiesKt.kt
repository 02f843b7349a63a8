/*
 * Turns a ScreenEvent into screen-view properties, filling page type and label only for PlpScreen
 * events.
 */
package analytics.properties

import analytics.ScreenEvent
import analytics.common.AnalyticsNames.trackingName

fun ScreenEvent.toScreenViewedProperties(traits: UserTraits?): ScreenViewedEventProperties {
    return when (this) {
        is ScreenEvent.PlpScreen -> {
            ScreenViewedEventProperties(pageType = this.type,
                pageLabel = this.label,
                pageName = trackingName(),
                traits = traits)
        }
        else -> {
            // Other subtypes leave pageType and pageLabel at their null defaults; every case takes
            // pageName from trackingName() and passes traits through.
            ScreenViewedEventProperties(pageName = trackingName(),
                traits = traits)
        }
    }
}
