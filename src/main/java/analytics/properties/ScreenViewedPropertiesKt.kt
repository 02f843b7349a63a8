package analytics.properties

import analytics.ScreenEvent3
import analytics.common.AnalyticsNames

/**
 * Only PLP screens supply page type and label; every other screen sends just the tracking name and
 * traits.
 */
fun ScreenEvent3.toScreenViewedProperties(traits: UserTraits?): ScreenViewedEventProperties {
    return when (this) {
        is ScreenEvent3.PlpScreen -> {
            ScreenViewedEventProperties(pageType = this.type,
                pageLabel = this.label,
                pageName = AnalyticsNames.trackingName(this),
                traits = traits)
        }
        else -> {
            ScreenViewedEventProperties(pageName = AnalyticsNames.trackingName(this),
                traits = traits)
        }
    }
}
