/*
 * Binds one campaign to an image-and-text list cell and emits the campaign with its adapter
 * position on a shared subject when the cell is tapped. The image width is fixed at construction,
 * and its height is recomputed on every bind.
 */
package campaigns

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding
import de.draveria.android.loadImage
import de.draveria.domain.entities.campaign.Campaign
import io.reactivex.rxjava3.subjects.PublishSubject

class CampaignViewHolder2(
    private val binding: ImageTextBinding,
    private val itemWidth: Int,
    private val campaignClickedSubject: PublishSubject<Pair<Campaign, Int>>
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.iconView.layoutParams.width = itemWidth
        // 4:3 aspect ratio until the image provides its own
        binding.iconView.layoutParams.height = (itemWidth / 1.3333334f).toInt()
    }

    fun bind(campaign: Campaign, campaignPosition: Int) {
        binding.labelView.text = campaign.name
        // Recycled holders may still show a previous image and height, so both are reset when the
        // campaign has no navigation image.
        if (campaign.images?.navigation == null) {
            binding.iconView.layoutParams.height = (itemWidth / 1.3333334f).toInt()
            binding.iconView.setImageDrawable(null)
        }
        campaign.images?.navigation?.let {
            // Height is the width divided by the image's ratio, falling back to 4:3, so width 400
            // with ratio 2.0 gives 200.
            binding.iconView.layoutParams.height = (itemWidth / (it.imageRatio() ?: 1.3333334f)).toInt()
            binding.iconView.loadImage(it.url)
        }
        // The listener is replaced on each bind so taps report the current campaign and position.
        binding.contentLayout.setOnClickListener {
            campaignClickedSubject.onNext(campaign to campaignPosition)
        }
    }
}
