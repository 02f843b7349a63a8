package app.grid.items

import android.view.View
import androidx.core.view.doOnPreDraw
import app.ui.binding.ImageOnlyBinding2
import de.draveria.android.loadImageSimple
import de.draveria.android.presentation.adapters.viewholders.ContentViewHolder
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent
import ui.listing.GridItemListener2

class DesktopImageViewHolder(private val binding: ImageOnlyBinding2, gridItemInterface: GridItemListener2) :
    ContentViewHolder(binding.root, gridItemInterface) {

    override fun bind(content: GridContent, vertical: Boolean, contentWidth: Int, columnIndex: Int) {
        val contentInfusion = content.content as ContentInfusion
        binding.imageView.setImageBitmap(null)
        // The mobile image wins, and the desktop image is used only when it is absent.
        val image = contentInfusion.image ?: contentInfusion.desktopImage
        binding.imageView.visibility = if (image == null) View.GONE else View.VISIBLE
        image?.url?.let { imageUrl ->
            binding.imageView.loadImageSimple(imageUrl)
        }

        // Runs once before the next draw. It sets the height to the measured width, so a width of
        // 300 px gives a square 300 px view, and asks for the layout that applies it.
        binding.imageView.doOnPreDraw { view ->
            view.layoutParams.height = view.width
            view.requestLayout()
        }
    }
}
