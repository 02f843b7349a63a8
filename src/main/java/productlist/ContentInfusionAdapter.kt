/*
 * Shows PlpSliderItem entries as cards that all have one fixed size. The width is a resource
 * fraction of the portrait screen width, and ProductItemSizer derives the height from that width.
 * Both are computed once, when the adapter is constructed. Every view holder gets those sizes plus
 * the one shared deeplink subject. DiffUtil treats two items as the same entry when their ctaText
 * matches, and as unchanged only when they are fully equal.
 */
package productlist

import androidx.recyclerview.widget.ListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.callaria.android.base.portraitScreenWidth as getPortraitScreenWidth
import com.callaria.android.product.plp.ContentInfusionItemViewHolder
import app.binding2.ImageTextItemBinding
import app.catalog.PlpSliderItem
import io.reactivex.rxjava3.subjects.PublishSubject
import app.nav.FractionRes

class ContentInfusionAdapter(
    context: Context,
    publishSubjectDeeplink: PublishSubject<String>
) : ListAdapter<PlpSliderItem, ContentInfusionItemViewHolder>(diffCallback) {

    private val deeplinkSubject: PublishSubject<String> = publishSubjectDeeplink
    /**
     * getFraction with base 1 returns the raw fraction, so a 1080 px portrait width with a 0.4
     * fraction gives 432f.
     */
    private val itemWidth: Float =
        context.getPortraitScreenWidth() * context.resources.getFraction(
            FractionRes.contentInfusionItemWidth, 1, 1
        )
    /**
     * The height is measured from the truncated width, so the card's image and text heights match
     * the width it is actually given.
     */
    private val itemHeight: Int =
        ProductItemSizer.measureSliderItemHeight(
            context,
            itemWidth.toInt()
        )

    override fun onBindViewHolder(holder: ContentInfusionItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentInfusionItemViewHolder {
        val binding =
            ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The size is forced on every card regardless of content, so all cards line up. Inflating
        // with a parent gives the root layout params that can be edited here.
        binding.root.layoutParams.width = itemWidth.toInt()
        binding.root.layoutParams.height = itemHeight


        // Every holder receives the same subject instance, so emissions from any card reach the
        // same subscribers.
        return ContentInfusionItemViewHolder(
            binding, deeplinkSubject
        )
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<PlpSliderItem>() {
                override fun areContentsTheSame(
                    oldItem: PlpSliderItem,
                    newItem: PlpSliderItem
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: PlpSliderItem,
                    newItem: PlpSliderItem
                ): Boolean {
                    // Items with equal ctaText count as the same entry, so two items sharing a
                    // ctaText cannot be told apart when diffing.
                    return oldItem.ctaText == newItem.ctaText
                }
            }
    }
}
