package analytics2

import analytics.club.ProductListEvent
import com.segment.analytics.Properties

object ClickProperties {
    /**
     * Each optional field is written only when non-null, but the SKU is always written.
     */
    fun ProductListEvent.toProperties(): Properties {
        return Properties().apply {
            listId?.let { put("click_source", it) }
            putSku(productSku)
            listName?.let { put("variant", it) }
            position?.let { put("position", it) }
            searchTerm?.let { put("page_label", it) }
            category?.let { put("page_type", it) }
        }
    }
}
