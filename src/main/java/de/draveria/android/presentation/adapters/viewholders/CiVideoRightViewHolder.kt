/*
 * Same behaviour as the left-aligned video holder, bound to the right-aligned layout. Attaching
 * the view registers the holder with EventBusWrapper and detaching unregisters it. bind
 * initializes a lazily built VideoController and loads the infusion's video. Pause, resume and
 * reset events are forwarded to that controller while the holder is registered.
 */
package de.draveria.android.presentation.adapters.viewholders

import android.view.View
import de.draveria.android.campaign.GridItemInterface
import de.draveria.android.databinding.ItemCiVideoRightBinding
import de.draveria.android.domain.web.video.VideoController
import de.draveria.android.eventbus.EventBusWrapper
import de.draveria.android.transport.ForceResetVideoEvent
import de.draveria.android.transport.PauseVideoEvent
import de.draveria.android.transport.ResetVideoEvent
import de.draveria.android.transport.ResumeVideoEvent
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent
import de.draveria.shared.isTablet

class CiVideoRightViewHolder(val binding: ItemCiVideoRightBinding,
                             gridItemInterface: GridItemInterface) : ContentViewHolder(binding.root, gridItemInterface) {

    /**
     * Lazy, so the first bind or the first delivered event creates the controller for the view's
     * video.
     */
    private val videoController: VideoController by lazy { VideoController(binding.videoView) }

    init {
        // Registered while the holder's view is attached to the window; ForceResetVideoEvent also unregisters it.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                EventBusWrapper.getInstance().register(this@CiVideoRightViewHolder)
            }

            override fun onViewDetachedFromWindow(v: View) {
                EventBusWrapper.getInstance().unregister(this@CiVideoRightViewHolder)
            }
        })
    }

    override fun bind(content: GridContent, isVertical: Boolean, position: Int, spanCount: Int) {
        val infusion = content.content as ContentInfusion
        // If the infusion has no video, nothing is initialized or loaded and the placeholder keeps
        // its last state.
        infusion.video?.let { video ->
            videoController.initialize()
            videoController.loadVideo(video)
            // The placeholder appears only when the video is square and the device is a tablet.
            binding.placeholder.visibility = if (video.isSquare && context.isTablet()) View.VISIBLE else View.GONE
        }
    }

    fun onEvent(@Suppress("UNUSED_PARAMETER") event: PauseVideoEvent) {
        videoController.pause()
    }

    fun onEvent(@Suppress("UNUSED_PARAMETER") event: ResumeVideoEvent) {
        videoController.resume()
    }

    fun onEvent(event: ResetVideoEvent) {
        // Matches by the video view's hashCode, so a reset aimed at another cell is ignored here.
        if(event.position == binding.videoView.hashCode()) {
            videoController.clear()
        }
    }

    fun onEvent(@Suppress("UNUSED_PARAMETER") event: ForceResetVideoEvent) {
        videoController.clear()
        // Unregistering here stops further events until the next attach registers the holder
        // again.
        EventBusWrapper.getInstance().unregister(this)
    }
}
