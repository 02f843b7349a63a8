/*
 * Shows PlpBanner items in a RecyclerView. Each row inflates an ImageViewBinding and passes it to
 * a PlpBannerViewHolder, together with the click callback and the screen width given at
 * construction. Binding forwards the item at its position.
 */
package product.plpbanner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding2.ImageViewBinding
import app.catalog.PlpBanner
import com.callaria.android.product.plp.plpbanner.PlpBannerViewHolder
import androidx.recyclerview.widget.ListAdapter

class PlpBannerAdapter(
    private val onPlpBannerClicked: (String?) -> Unit,
    private val screenWidth: Int
) : ListAdapter<PlpBanner, PlpBannerViewHolder>(
    diffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlpBannerViewHolder {
        val itemBinding =
            ImageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlpBannerViewHolder(itemBinding, onPlpBannerClicked, screenWidth)
    }

    override fun onBindViewHolder(holder: PlpBannerViewHolder, position: Int) {
        holder.bind(plpBanner = getItem(position))
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PlpBanner>() {
            // Identity uses equals, so a banner whose fields differ is removed and inserted rather
            // than rebound.
            override fun areItemsTheSame(oldItem: PlpBanner, newItem: PlpBanner): Boolean {
                return oldItem == newItem
            }

            // Contents are judged only by the image path. Two banners with null images compare
            // equal through the safe calls.
            override fun areContentsTheSame(oldItem: PlpBanner, newItem: PlpBanner): Boolean {
                return oldItem.image?.path == newItem.image?.path
            }
        }
    }
}
