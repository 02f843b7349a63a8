/*
 * Reports the seen recently viewed products; the reducer leaves all sections unchanged.
 */
package app.home.section

import de.draveria.domain.entities.product.RecentlyViewedProduct

data class RecentlyViewedProductsSliderSeen(val products: List<RecentlyViewedProduct>) : CurrentCampaignsAction()
