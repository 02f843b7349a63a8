/*
 * Product events carrying SKU, slug, quantity and their ClubScreenType.
 */
package analytics.club

import de.draveria.shared.domain.analytics.segment.ClubScreenType

sealed interface ProductEvent : AnalyticsEvent {

    val sku: String

    val slug: String

    val screenType: ClubScreenType

    val quantity: Int
}
