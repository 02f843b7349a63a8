/*
 * Callbacks a header bar banner row uses to report clicks, dismissals and being seen.
 */
package de.draveria.android.campaign.cop

import de.draveria.shared.base.content.DynamicContentRowInterface

interface HeaderBarBannerRowInterface : DynamicContentRowInterface {
    fun onBannerClicked(bannerName: String, bannerId: String)
    fun onBannerDismissed(bannerName: String, bannerId: String)
    fun onBannerSeen(bannerName: String)
}
