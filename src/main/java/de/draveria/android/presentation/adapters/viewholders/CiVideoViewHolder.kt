/*
 * Binds a content-infusion video into a player overlay inside a list item, and sizes that overlay
 * for square or widescreen playback. setupCiVimeoVideo passes the video to the shared
 * VimeoPlayerInitializer with a listener that updates the icon, controls and mute badge from
 * player callbacks. It then routes taps on the thumbnail, badge and root to the initializer's add,
 * volume and full-screen calls. currentVideo keeps the last bound video across rebinds, so it is
 * handed to prepareVideo at the start of the next bind. postSquareLayout is called separately and
 * sets the root's size on the next pre-draw.
 */
package de.draveria.android.presentation.adapters.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import app.ui.binding.PlayerOverlayBinding
import de.draveria.android.loadImage
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.VimeoVideo
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.isTablet
import de.draveria.shared.setDebouncedClickListener
import ui.listing.GridItemListener2
import player.ExoPlayerConfig
import player.VimeoPlayerInitializer
import player.VimeoVideoPlayer
import res.R
import app.ui.util.formatMinutesSeconds

abstract class CiVideoViewHolder(
    view: View,
    gridItemInterface: GridItemListener2,
    private val lifecycleOwner: LifecycleOwner,
    private val videoManager: VimeoPlayerInitializer
) : ContentViewHolder(view, gridItemInterface) {
    /**
     * Holds the video from the latest bind that had one. It stays set when a later infusion has no
     * video, and only this class can write it.
     */
    var currentVideo: VimeoVideo? = null
        private set


    protected fun setupCiVimeoVideo(binding: PlayerOverlayBinding, contentInfusion: ContentInfusion) {
        // Runs before the new infusion is read, so the previously bound video is prepared even
        // when the new infusion has no video.
        currentVideo?.let { videoManager.prepareVideo(it) }
        with(binding) {
            // When there is no vimeoVideo, nothing below runs, and the views and click listeners
            // from an earlier bind stay in place.
            contentInfusion.vimeoVideo?.run {
                currentVideo = this
                videoManager.initializePlayer(playerView,
                    this,
                    lifecycleOwner,
                    ExoPlayerConfig(),
                    object : VimeoVideoPlayer.Listener {
                        override fun onStatusChanged(status: VimeoVideoPlayer.PlayerStatus) {
                            // The icon shows only in Ready, while the controls show in Ready or
                            // Error. An errored player therefore keeps its controls but loses the
                            // icon.
                            iconImage.isVisible = status is VimeoVideoPlayer.PlayerStatus.Ready
                            controlsGroup.isVisible = listOf(
                                VimeoVideoPlayer.PlayerStatus.Ready,
                                VimeoVideoPlayer.PlayerStatus.Error
                            ).contains(status)
                        }

                        override fun onMuteChanged(isEnabled: Boolean) {
                            // A true isEnabled is treated as muted here, so the badge shows the
                            // muted drawable.
                            val imageRes = if (isEnabled) {
                                R.drawable.ic_badge_muted
                            } else {
                                R.drawable.ic_badge_unmuted
                            }
                            badgeImage.setImageResource(imageRes)
                        }
                    })
                // The first call registers the video with the initializer. toggleVolume is then
                // called with false, unlike the one-argument toggle on the badge.
                thumbnailImage.setDebouncedClickListener {
                    videoManager.addVideo(this)
                    videoManager.toggleVolume(this, false)
                }

                badgeImage.setDebouncedClickListener {
                    videoManager.toggleVolume(this)
                }
                // Taps on the thumbnail and badge go to their own listeners; other taps on the
                // overlay open full-screen playback.
                root.setDebouncedClickListener {
                    videoManager.openFullScreen(context, this)
                }

                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                iconImage.loadImage(image.url)
                // The title view shows the video's duration as minutes and seconds, not a text
                // title.
                titleView.text = formatMinutesSeconds(duration)
            }
        }
    }

    protected fun postSquareLayout(binding: PlayerOverlayBinding, isSquareVideo: Boolean) {
        val root = binding.root
        // Deferred until the root is about to draw, so root.height holds a measured value; read
        // earlier, it could still be zero.
        root.doOnPreDraw {
            val layoutParams = root.layoutParams
            // There are four cases. A square video on a tablet uses the current height for both
            // sides, and a square video on a phone uses the screen width for both. A widescreen
            // tablet fills the parent. A widescreen phone fills the width with height equal to
            // screen width times 0.5625, so 1080 px gives 607.
            if (isSquareVideo && root.context.isTablet()) {
                layoutParams.width = root.height
                layoutParams.height = root.height
            } else {
                if (isSquareVideo) {
                    layoutParams.width = root.context.getScreenWidth()
                    layoutParams.height = root.context.getScreenWidth()
                } else {
                    if (root.context.isTablet()) {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        // 16:9 aspect ratio
                        layoutParams.height = (root.context.getScreenWidth() * 0.5625).toInt()
                    }
                }
            }
            // Reassigning the params makes the view take the changed sizes at its next layout.
            root.layoutParams = layoutParams
        }
    }
}
