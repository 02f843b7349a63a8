/*
 * Feeds a RecyclerView from the header/footer base adapter and maps each rich content item to one
 * of two view types: RichContentImage items go to an image holder and every other item goes to the
 * native video holder. getItemTypeForContent, createContentViewHolder and bindContentViewHolder
 * must agree on that split, because binding casts the item to the type its holder expects. The
 * hotspot listener and the player initializer are handed to holders when they are created.
 * updateData swaps the whole list and redraws every row.
 */
package de.draveria.android.campaign.cdp.richcontent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RichContentImageBinding
import app.ui.binding.VideoPlayerBinding
import app.richcontent.ui.RichContentImageViewHolder
import de.draveria.domain.entities.campaign.richcontent.Hotspot
import de.draveria.domain.entities.campaign.richcontent.RichContentImage
import de.draveria.domain.entities.campaign.richcontent.RichContentItem
import de.draveria.domain.entities.campaign.richcontent.RichContentVideo
import de.draveria.shared.base.BaseHeaderFooterAdapter
import de.draveria.shared.replaceAll
import player.VimeoPlayerInitializer

class RichContentAdapter(
    private val exoPlayerManager: VimeoPlayerInitializer,
    private val lifecycleOwner: LifecycleOwner
) : BaseHeaderFooterAdapter<RichContentItem>() {

    /**
     * This is read only when an image holder is created, so reassigning it later reaches only
     * holders created after that.
     */
    var onHotspotClickListener: (Hotspot) -> Unit = {}

    /**
     * The position indexes getItemsList() directly, and any item that is not a RichContentImage is
     * classed as video.
     */
    override fun getItemTypeForContent(position: Int): Int =
        if (getItemsList()[position] is RichContentImage) {
            ITEM_TYPE_RICH_CONTENT_IMAGE
        } else {
            ITEM_TYPE_RICH_CONTENT_NATIVE_VIDEO
        }

    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_RICH_CONTENT_IMAGE -> {
                val binding = RichContentImageBinding.inflate(layoutInflater, parent, false)
                RichContentImageViewHolder(
                    binding,
                    onHotspotClickListener
                )
            }

            else -> {
                // Every view type other than the image type lands here, so an unexpected type
                // still gets a video holder.
                val binding = VideoPlayerBinding.inflate(layoutInflater, parent, false)
                RichContentNativeVideoViewHolder(binding, lifecycleOwner, exoPlayerManager)
            }
        }
    }

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemsList()[position]
        when (holder) {
            is RichContentImageViewHolder -> {
                holder.bindItem(item as RichContentImage)
            }
            is RichContentNativeVideoViewHolder -> {
                // Any item that is not a RichContentImage reaches this branch, and one that is not
                // a RichContentVideo throws ClassCastException at the cast.
                holder.bind(item as RichContentVideo)
            }
        }
    }

    fun updateData(newData: List<RichContentItem>) {
        // Lists are compared element by element, so the same three items in the same order skip
        // both the copy and the redraw.
        if (newData == getItemsList()) return
        getItemsList().replaceAll(newData)
        // Without a diff, every visible row is rebound and no per-item change animations run.
        notifyDataSetChanged()
    }

    companion object {
        private const val ITEM_TYPE_RICH_CONTENT_IMAGE = 100
        private const val ITEM_TYPE_RICH_CONTENT_NATIVE_VIDEO = 101
    }
}
