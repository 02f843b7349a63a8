/*
 * Action holding the recently viewed products listed under a config id.
 */
package app.home.section

import de.draveria.domain.entities.product.RecentlyViewedProduct

data class RecentlyViewedSection(
        val configId: String,
        val products: List<RecentlyViewedProduct>
) : CurrentCampaignsAction() {

    /**
     * Prints as ShowRecentlyViewedProducts rather than the class name.
     */
    override fun toString(): String = "ShowRecentlyViewedProducts(configId=$configId, products=$products)"
}
