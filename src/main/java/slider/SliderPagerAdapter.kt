/*
 * Shows a pager of URLs, rendering each one as an image or as an embedded video web view. Callers
 * push a list through submitImages, which records whether images may load only from cache before
 * ListAdapter diffs the list. getItemViewType picks the holder kind, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder loads the URL. The adapter keeps the attached
 * RecyclerView so releaseViewHolders can reach bound holders and free their images or web views.
 */
package slider

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PhotoFrameBinding
import app.binding2.WebViewBinding
import com.bumptech.glide.Priority
import com.callaria.android.base.clearImage
import com.callaria.android.base.loadImage
import de.draveria.shared.pdp.PagerAdapterActivityInterface
import java.util.regex.Pattern

class SliderPagerAdapter(
    private val pagerAdapterActivityInterface: PagerAdapterActivityInterface
) : ListAdapter<String, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items are compared by string equality, so two equal URLs at different positions count as
         * the same item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }

    /**
     * Set by submitImages and read in onBindViewHolder, so it applies to every holder bound after
     * the latest submit.
     */
    private var loadFromCacheOnly = false
    private var recyclerView: RecyclerView? = null

    fun releaseViewHolders() {
        for (i in 0 until itemCount) {
            // A position with no laid-out holder, or an adapter that was never attached, yields
            // null, so only holders that currently exist are released.
            when (val viewHolder = recyclerView?.findViewHolderForAdapterPosition(i)) {
                is PhotoViewHolder -> viewHolder.release()
                is VideoViewHolder -> viewHolder.destroyWebView()
            }
        }
    }

    fun submitImages(newImages: List<String>, onlyFromCache: Boolean) {
        // Stored before submitList so that binds caused by this update read the new value.
        this.loadFromCacheOnly = onlyFromCache
        submitList(newImages)
    }

    // Vimeo player URLs are shown in a web view, everything else as an image.
    override fun getItemViewType(position: Int) = when {
        Pattern.matches("https://player.vimeo.com/video/\\d+/?(\\?.*)?", getItem(position)) -> ViewType.VIDEO_VIEW_TYPE
        else -> ViewType.IMAGE_VIEW_TYPE
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is PhotoViewHolder -> holder.bindImage(getItem(position), loadFromCacheOnly)
        is VideoViewHolder -> holder.loadVideo(getItem(position))
        else -> {
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        ViewType.IMAGE_VIEW_TYPE -> PhotoFrameBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { PhotoViewHolder(it, pagerAdapterActivityInterface) }
        else -> WebViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { VideoViewHolder(it) }
    }

    private object ViewType {
        const val VIDEO_VIEW_TYPE = 22
        const val IMAGE_VIEW_TYPE = 33
    }

    class PhotoViewHolder(
        val binding: PhotoFrameBinding,
        activityInterface: PagerAdapterActivityInterface
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Hands the activity interface to the image view, and release later sets it back to
            // null.
            binding.photoImage.pagerAdapterActivityInterface = activityInterface
        }

        fun bindImage(url: String, loadFromCache: Boolean) {
            binding.photoImage.loadImage(
                url = url,
                priority = Priority.HIGH,
                onlyFromCache = loadFromCache
            )
        }

        fun release() {
            binding.photoImage.apply {
                pagerAdapterActivityInterface = null
                clearImage()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    class VideoViewHolder(
        private val binding: WebViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.webView.apply {
                with(settings) {
                    // Lets the loaded page run scripts and start media playback without a user
                    // tap.
                    javaScriptEnabled = true
                    mediaPlaybackRequiresUserGesture = false
                }
            }
        }

        fun loadVideo(url: String) {
            binding.webView.loadUrl(url)
        }

        fun destroyWebView() {
            binding.webView.destroy()
        }
    }
}
