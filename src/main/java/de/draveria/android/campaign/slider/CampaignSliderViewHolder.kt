/*
 * Binds one campaign into a slider cell, sizing its image from the fixed item width and forwarding
 * taps, with the campaign and its position, to a shared PublishSubject.
 */
package de.draveria.android.campaign.slider

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.draveria.android.loadImage
import de.draveria.domain.entities.campaign.Campaign

import io.reactivex.subjects.PublishSubject

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_campaign_slider.*

class CampaignSliderViewHolder(
        override val containerView: View,
        private val itemWidth: Int,
        private val campaignClickedSubject: PublishSubject<Pair<Campaign, Int>>
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    // Height follows width by the default ratio. With itemWidth 400 it is 400 / 1.3333334 ≈
    // 299.99998, truncated to 299.
    init {
        campaignImage.layoutParams.width = itemWidth
        campaignImage.layoutParams.height = (itemWidth / DEFAULT_RATIO).toInt()
    }

    fun bindCampaign(campaign: Campaign, position: Int) {
        campaignTitle.text = campaign.name
        // Recycled holders keep the last image and height, so both are reset when this campaign
        // has no navigation image.
        if (campaign.images?.navigation == null) {
            campaignImage.layoutParams.height = (itemWidth / DEFAULT_RATIO).toInt()
            campaignImage.setImageDrawable(null)
        }
        campaign.images?.navigation?.let {
            campaignImage.layoutParams.height = (itemWidth / (it.imageRatio() ?: DEFAULT_RATIO)).toInt()
            campaignImage.loadImage(it.url)
        }
        // Replaced on every bind, so a tap emits the campaign and position bound last.
        sliderRoot.setOnClickListener {
            campaignClickedSubject.onNext(campaign to position)
        }
    }

    companion object {
        // width-to-height ratio used when the image gives none
        private const val DEFAULT_RATIO = 1.3333334f
    }

}
