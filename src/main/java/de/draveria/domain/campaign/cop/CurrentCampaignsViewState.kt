/*
 * Holds what CurrentCampaignsReducer produces: the component config, the sections built from it,
 * the server time and the status flags. By default it starts out loading, with empty lists, an
 * empty server time and no error.
 */
package de.draveria.domain.campaign.cop

import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.CopItem
import de.draveria.shared.domain.base.BaseViewState
import de.draveria.shared.domain.entities.DynamicContentSection

data class CurrentCampaignsViewState(
    val componentsConfig: List<CopItem> = emptyList(),
    val componentsContent: List<DynamicContentSection> = emptyList(),
    val serverTime: String = "",
    val welmeLin: List<Campaign> = emptyList(),
    val loading: Boolean = true,
    val error: String? = null
) : BaseViewState
