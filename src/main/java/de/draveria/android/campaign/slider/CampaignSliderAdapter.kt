/*
 * A ListAdapter that turns a list of Campaign objects into CampaignViewHolder2 rows for the
 * campaign slider. Every row gets the same width and the PublishSubject passed in by the owner,
 * through which row clicks reach the slider's observers. DIFF_CALLBACK matches items by id and
 * rebinds them when old and new are not equal.
 */
package de.draveria.android.campaign.slider

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import campaigns.CampaignViewHolder2
import app.ui.binding.ImageTextBinding
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.shared.getFloatResource
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.layoutInflater
import io.reactivex.rxjava3.subjects.PublishSubject
import res.R

class CampaignSliderAdapter(
    context: Context,
    private val campaignClickedSubject: PublishSubject<Pair<Campaign, Int>>
) : ListAdapter<Campaign, CampaignViewHolder2>(DIFF_CALLBACK) {

    /**
     * Computed once as the screen width times a ratio from resources. For example, a 1080 px
     * screen with a ratio of 0.8 gives 864 px for every item.
     */
    private val itemWidth by lazy {
        (context.getScreenWidth() * context.resources.getFloatResource(R.dimen.store_screen_campaign_slider_item_width_ratio)).toInt()
    }

    override fun onBindViewHolder(holder: CampaignViewHolder2, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder2 {
        return CampaignViewHolder2(
            binding = ImageTextBinding.inflate(parent.layoutInflater, parent, false),
            itemWidth = itemWidth,
            campaignClickedSubject = campaignClickedSubject
        )
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Campaign>() {
            // A matching id marks the same item, so DiffUtil can move or update it instead of
            // removing it and inserting it again.
            override fun areItemsTheSame(oldItem: Campaign, newItem: Campaign): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Campaign, newItem: Campaign): Boolean =
                oldItem == newItem
        }
    }
}
