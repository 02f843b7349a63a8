/*
 * Shows a video collage block: a cover image, an overlay colored from the content, a Vimeo player
 * with its thumbnail, a headline, and a body limited to a resource-defined line count. bind shows
 * the loading group, tells the listener it is loading, and starts the player. The playVideo
 * callback hides the loading group again. The body is cut in a posted task like the slideshow's,
 * with timeView as the read-more link that passes the full text to showError.
 */
package de.draveria.android.presentation.adapters.viewholders

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.PlayerScreenBinding
import de.draveria.android.loadImage
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent
import de.draveria.domain.entities.campaign.VimeoVideo
import de.draveria.shared.getColorOrFallback
import app.extensions.parseColorOrDefault
import ui.listing.GridItemListener2
import player.ExoPlayerConfig
import player.VimeoPlayerInitializer
import app.campaign2.ColorRes
import res.IntegerRes
import app.core.mvi.hasNonEmptyString

class CiVideoCollageViewHolder(
    val binding: PlayerScreenBinding,
    gridItemInterface: GridItemListener2,
    private val lifecycleOwner: LifecycleOwner,
    private val exoPlayerManager: VimeoPlayerInitializer,
) : ContentViewHolder(binding.root, gridItemInterface) {

    /**
     * Video last handed to the player. bind assigns it only when the content has one, so otherwise
     * it keeps its previous value.
     */
    var currentVideo: VimeoVideo? = null
        private set

    private fun scheduleBodyUpdate(contentInfusion: ContentInfusion, maxLines: Int) {
        binding.titleView.post {
            binding.titleView.apply {
                // Only a null body hides the view.
                isVisible = contentInfusion.body != null
                contentInfusion.body?.let {
                    text = it.text
                    it.textColor?.let { textColor ->
                        setTextColor(this@CiVideoCollageViewHolder.context.parseColorOrDefault(textColor))
                    }
                    // The cut happens only with a finite limit, non-empty text, and a layout with
                    // more lines than allowed.
                    if (maxLines != Int.MAX_VALUE &&
                        it.text.hasNonEmptyString() && layout?.lineCount?.let { lineCount -> lineCount > maxLines } == true
                    ) {
                        val lineIndex = maxLines - 1
                        if (lineIndex >= 0) {
                            // Example: maxLines 4 reads the end of line index 3. If that is 200,
                            // the text becomes 197 characters plus three dots.
                            val lineEndIndex = layout.getLineEnd(lineIndex)
                            if (lineEndIndex <= 3) {
                                text = it.text.orEmpty()
                            } else {
                                setupReadMore(contentInfusion, binding.timeView)
                                text = it.text?.substring(startIndex = 0, endIndex = lineEndIndex - 3)
                                    .orEmpty() + "..."
                            }
                        }
                    }
                    // The limit is applied only after the cut, and only when the body is non-null.
                    setMaxLines(maxLines)
                }
            }
        }
    }

    override fun bind(content: GridContent, vertical: Boolean, contentWidth: Int, columnIndex: Int) {
        super.bind(content, vertical, contentWidth, columnIndex)
        // Stays visible unless the content has a video whose playVideo callback hides it.
        binding.loadingGroup.isVisible = true

        val contentInfusion = content.content as ContentInfusion
        gridItemInterface.showLoading()

        contentInfusion.image?.url?.let {
            binding.coverImage.loadImage(it)
        }

        // Falls back to ColorRes.background when the content color is missing or unusable.
        binding.topOverlay.setBackgroundColor(
            binding.root.context.getColorOrFallback(
                contentInfusion.backgroundColor,
                ColorRes.background
            )
        )

        contentInfusion.vimeoVideo?.let {
            currentVideo = it
            // The player gets the holder's lifecycle owner and playerView before playVideo is
            // called with the same video.
            exoPlayerManager.initializePlayer(
                playerView = binding.playerView,
                vimeoVideo = it,
                lifecycleOwner = lifecycleOwner,
                playerConfig = ExoPlayerConfig(repeatMode = 2),
            )
            exoPlayerManager.playVideo(it) { binding.loadingGroup.isVisible = false }
            binding.thumbnailView.loadImage(it.image.url)
        }

        // orEmpty clears text left from a previous bind when the headline is missing. Without a
        // textColor, the previous color is kept.
        binding.subtitleView.text = contentInfusion.headline?.text.orEmpty()
        contentInfusion.headline?.let {
            it.textColor?.let { textColor ->
                binding.subtitleView.setTextColor(
                    context.getColorOrFallback(textColor, ColorRes.primary),
                )
            }
        }

        // Read on each bind from a resource, separate from the slideshow's limit.
        val maxLines = binding.root.context.resources.getInteger(IntegerRes.collageBodyMaxLines)
        scheduleBodyUpdate(contentInfusion, maxLines)
    }

    override fun setupReadMore(contentInfusion: ContentInfusion, ciReadMoreTextView: TextView) {
        super.setupReadMore(contentInfusion, ciReadMoreTextView)
        // Replaces any click listener the base call set. The header falls back from headline to
        // subheader, and both texts go to showError.
        ciReadMoreTextView.setOnClickListener {
            val header = contentInfusion.headline?.text ?: contentInfusion.subheader?.text
            gridItemInterface.showError(header, contentInfusion.body?.text)
        }
    }
}
