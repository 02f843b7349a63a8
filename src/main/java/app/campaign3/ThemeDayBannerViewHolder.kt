package app.campaign3

import androidx.recyclerview.widget.RecyclerView
import app.core.mvi.hasNonEmptyString
import app.ui.binding.ImageBannerBinding
import de.draveria.android.loadImage
import de.draveria.domain.entities.campaign.ThemeDayBannerSection

class ThemeDayBannerViewHolder(private val binding: ImageBannerBinding) : RecyclerView.ViewHolder(binding.root),
    ThemeDayBannerView {

    fun bind(themeDayBannerSection: ThemeDayBannerSection) {
        // The image is cleared first, so if the URL fails hasNonEmptyString nothing from a
        // previous bind stays.
        binding.image.setImageDrawable(null)
        themeDayBannerSection.themeDay.copBanner.takeIf { it.hasNonEmptyString() }?.let { copBannerUrl ->
            binding.image.loadImage(copBannerUrl)
        }
    }
}
