/*
 * Shows a single image sized to the grid column, hiding the view when the item has no image.
 */
package de.draveria.android.presentation.adapters.viewholders

import androidx.core.view.isVisible
import de.draveria.android.campaign.GridItemInterface
import de.draveria.android.databinding.ItemCiImageBinding
import de.draveria.android.loadImageSimple as setImageUrlSimple
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent

class CiImageViewHolder(
    private val binding: ItemCiImageBinding,
    gridItemInterface: GridItemInterface
) : ContentViewHolder(binding.root, gridItemInterface) {

    override fun bind(
        content: GridContent,
        isLastItem: Boolean,
        containerWidth: Int,
        gridColumns: Int
    ) {
        // Clearing the bitmap first stops a recycled holder from showing the previous item's image
        // while the new one loads.
        binding.image.setImageBitmap(null)

        binding.image.applyGridLayout(containerWidth, gridColumns)
        val contentInfusion = content.content as ContentInfusion
        val image = contentInfusion.image
        binding.image.isVisible = image != null
        image?.let { binding.image.setImageUrlSimple(it.url) }
    }
}
