package de.draveria.android.campaign.cop

import androidx.recyclerview.widget.RecyclerView
import de.draveria.android.databinding.ItemCopThemeDayBannerBinding
import de.draveria.android.loadImage
import de.draveria.domain.entities.campaign.ThemeDayBannerSection
import de.draveria.shared.domain.base.hasContent

class ThemeDayBannerViewHolder(
    private val binding: ItemCopThemeDayBannerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(themeDayBannerSection: ThemeDayBannerSection) {
        // Nothing is loaded when the banner has no content. The image view is cleared instead.
        themeDayBannerSection.themeDay.copBanner.takeIf { it.hasContent() }?.let {
            binding.themeBannerDayImage.loadImage(it)
        } ?: binding.themeBannerDayImage.setImageDrawable(null)
    }
}
