/*
 * Holds one rich-content image row. The hotspot click callback is wired to the image view once,
 * when the holder is created. Each bind then only passes the item's image and hotspots to that
 * view.
 */
package de.draveria.android.campaign.cdp.richcontent

import androidx.recyclerview.widget.RecyclerView

import de.draveria.android.databinding.ItemRichContentImageBinding
import de.draveria.domain.entities.campaign.richcontent.Hotspot
import de.draveria.domain.entities.campaign.richcontent.RichContentImage

class RichContentImageViewHolder(
        private val binding: ItemRichContentImageBinding,
        onHotspotClickListener: (Hotspot) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.richContentImageView.setOnHotspotClickListener(onHotspotClickListener)
    }

    fun bind(item: RichContentImage) {
        binding.richContentImageView.setImageWithHotspots(item.image, item.hotspots)
    }
}
