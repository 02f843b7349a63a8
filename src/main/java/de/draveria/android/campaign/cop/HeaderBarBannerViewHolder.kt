/*
 * Binds a HeaderBarBannerSection to the headerBanner view and reports the banner name to
 * trackBannerName on every bind. The view is enabled only when isNotNullString accepts the link. A
 * banner click opens the link only if it is non-null.
 */
package de.draveria.android.campaign.cop

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderBarBannerBinding
import de.draveria.domain.entities.campaign.HeaderBarBannerSection
import app.campaign3.BannerView
import app.campaign3.ThemeDayBannerView
import extensions.isNotNullString

class HeaderBarBannerViewHolder(
    private val binding: HeaderBarBannerBinding,
    private val headerBarBannerRowInterface: BannerView
) : RecyclerView.ViewHolder(binding.root), ThemeDayBannerView {

    fun bind(bannerSection: HeaderBarBannerSection) {
        val headerBarBanner = bannerSection.headerBarBanner
        // A null name, and at 189 a null id, become an empty string, so the tracking and dismiss
        // calls always get a non-null value.
        val trackingName = headerBarBanner.name ?: ""
        val link = headerBarBanner.link
        headerBarBannerRowInterface.trackBannerName(trackingName)

        binding.headerBanner.apply {
            bindBanner(headerBarBanner)
            isEnabled = link.isNotNullString()

            setupOnBannerClickListener {
                link?.let { headerBarBannerRowInterface.openBannerUrl(it, trackingName) }
            }
            // A close click dismisses the banner and hides it.
            setupOnCloseClickListener {
                headerBarBannerRowInterface.dismissBanner(headerBarBanner.id ?: "", trackingName)
                binding.headerBanner.visibility = View.GONE
            }
        }
    }
}
