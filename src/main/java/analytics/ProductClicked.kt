/*
 * Records a product click as a PRODUCT_CLICKED event on a caller-given screen. Position and the
 * Algolia fields default to null, so callers without search context can omit them.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.EventType
import de.draveria.android.dragonfly.domain.analytics.ScreenType

data class ProductClicked(
    val productId: String,
    override val screenType: ScreenType,
    val position: Long? = null,
    val algoliaIndex: String? = null,
    val algoliaQueryId: String? = null,
    val algoliaProductId: String? = null,
    val algoliaTrackingEnabled: Boolean? = null,
) : TrackedEvent(eventType = EventType.PRODUCT_CLICKED, screenType)
