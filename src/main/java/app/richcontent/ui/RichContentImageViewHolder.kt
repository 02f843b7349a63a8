/*
 * Recycler view holder for a rich-content image with hotspots: the click callback is wired once at
 * construction, and each bind only passes the image and its hotspots to the custom view.
 */
package app.richcontent.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RichContentImageBinding
import de.draveria.domain.entities.campaign.richcontent.Hotspot
import de.draveria.domain.entities.campaign.richcontent.RichContentImage

class RichContentImageViewHolder(
    private val binding: RichContentImageBinding,
    onHotspotClickListener: (Hotspot) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once here, so a recycled holder keeps the same listener across every bind.
        binding.richContentImage.onHotspotClickListener = onHotspotClickListener
    }

    fun bindItem(item: RichContentImage) {
        binding.richContentImage.bindImage(item.image, item.hotspots)
    }

}
