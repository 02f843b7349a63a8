/*
 * Binds one video rich content item. It sizes the player from the screen width and the video's
 * aspect ratio, pads portrait videos, shows a background image with a duration caption, and
 * prepares the player without autoplay. Clicking the background image opens the video full screen.
 * The padding sizes are read once from dimension resources when the holder is created, and
 * landscape videos get zero padding and the full width.
 */
package de.draveria.android.campaign.cdp.richcontent

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.campaign2.DimenRes
import app.ui.binding.VideoPlayerBinding
import app.ui.util.formatMinutesSeconds
import de.draveria.android.loadImage
import de.draveria.domain.entities.campaign.richcontent.RichContentVideo
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.setDebouncedClickListener
import player.ExoPlayerConfig
import player.VimeoPlayerInitializer

class RichContentNativeVideoViewHolder(
    val binding: VideoPlayerBinding,
    private val lifecycleOwner: LifecycleOwner,
    private val exoPlayerManager: VimeoPlayerInitializer
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is read once per holder and reused on every bind, since recycled holders keep it.
     */
    private var horizontalPadding =
        binding.root.context.resources.getDimensionPixelSize(DimenRes.richContentVideoHorizontalPadding)

    private var verticalPadding =
        binding.root.context.resources.getDimensionPixelSize(DimenRes.richContentVideoVerticalPadding)

    fun bind(item: RichContentVideo) {
        val vimeoVideo = item.vimeoVideo
        // Both the height and the padding depend on the same portrait flag, so the player width
        // used for the height matches the padding applied after it.
        updateVideoHeight(vimeoVideo.isPortraitVideo(), vimeoVideo.aspectRatio)
        applyPadding(vimeoVideo.isPortraitVideo())
        binding.backgroundImage.loadImage(vimeoVideo.image.url)
        binding.captionText.text = formatMinutesSeconds(vimeoVideo.duration)
        binding.backgroundImage.isVisible = true
        // With playWhenReady false, the player is set up but does not start on its own.
        exoPlayerManager.initializePlayer(
            binding.playerView,
            vimeoVideo,
            lifecycleOwner,
            ExoPlayerConfig(
                playWhenReady = false
            )
        )
        // Only the background image opens full screen, and the click goes through the shared
        // debounced listener helper.
        binding.backgroundImage.setDebouncedClickListener {
            with(binding.backgroundImage.context) {
                exoPlayerManager.openFullScreen(this, vimeoVideo)
            }
        }
    }

    private fun updateVideoHeight(isPortrait: Boolean, aspectRatio: Float) {
        val padding = getPadding(horizontalPadding, isPortrait)
        // For a portrait video on a 1080 screen with padding 32 and ratio 0.5625, the height is
        // (1080 - 64) / 0.5625 = 1806. A landscape video with ratio 1.7778 gets 1080 / 1.7778,
        // which is about 607. A ratio of 0 gives infinity, which toInt turns into Int.MAX_VALUE.
        binding.playerView.layoutParams.height =
            ((binding.root.context.getScreenWidth() - (padding * 2)) / aspectRatio).toInt()
    }

    /**
     * Landscape videos always get 0, so they fill the full screen width.
     */
    private fun getPadding(padding: Int, isPortrait: Boolean): Int = if (isPortrait) {
        padding
    } else {
        0
    }

    private fun applyPadding(isPortrait: Boolean) {
        // These locals shadow the fields, so the fields keep the resource values for the next
        // bind.
        val horizontalPadding = getPadding(horizontalPadding, isPortrait)
        val verticalPadding = getPadding(verticalPadding, isPortrait)
        binding.root.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
    }
}
