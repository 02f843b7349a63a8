/*
 * Shows a list of images in a RecyclerView, all drawn at one shared height. updateItems replaces
 * the list and, when it is non-empty, derives that height from its first image; each bind then
 * passes the height to SlideShowViewHolder, which sizes the image from it. An empty list keeps the
 * previous height.
 */
package app.slideshow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.campaign2.DimenRes
import app.ui.binding.ImageBinding
import de.draveria.domain.entities.Image
import de.draveria.shared.getFloatResource
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.replaceAll

class SlideShowAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Image>()
    /**
     * Zero until a non-empty list arrives; SlideShowViewHolder leaves the layout size alone while
     * it is zero.
     */
    private var height = 0

    private fun updateHeight(item: Image) {
        val width = getItemWidth(item)
        // E.g. screen width 1080 and a factor of 0.8 give width 864; a ratio of 0.5 then gives
        // height 432.
        height = (item.heightToWidthRatio * width).toInt()
    }

    // Screen width scaled by the portrait or landscape width factor
    private fun getItemWidth(item: Image): Int {
        return if (item.isPortrait()) {
            (context.getScreenWidth() * context.resources.getFloatResource(DimenRes.slideShowPortraitWidthFactor)).toInt()
        } else {
            (context.getScreenWidth() * context.resources.getFloatResource(DimenRes.slideShowLandscapeWidthFactor)).toInt()
        }
    }

    // region RecyclerView.Adapter Members
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder cast holds because onCreateViewHolder creates only SlideShowViewHolder,
        // whatever the view type.
        if (item is Image) {
            (holder as SlideShowViewHolder).bind(item, height)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val binding = ImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SlideShowViewHolder(binding)
    }
    // endregion

    // region Exported Methods
    fun updateItems(sliderItems: List<Image>) {
        val currentList = mutableListOf<Image>()
        currentList.addAll(sliderItems)
        // Comparing the copy element by element skips the full refresh when the same images arrive
        // again.
        if (currentList == this.items) {
            return
        }
        if (sliderItems.isNotEmpty()) {
            val firstItem = sliderItems.filterIsInstance<Image>().firstOrNull() ?: return
            updateHeight(firstItem)
        }
        // Replaced in place, then every row is rebound, since a new height may affect all of them.
        this.items.replaceAll(currentList)
        notifyDataSetChanged()
    }
    // endregion
}
