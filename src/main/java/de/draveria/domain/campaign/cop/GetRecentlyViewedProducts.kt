/*
 * A CurrentCampaignsAction singleton with no data, for getting recently viewed products.
 */
package de.draveria.domain.campaign.cop

object GetRecentlyViewedProducts : CurrentCampaignsAction()
