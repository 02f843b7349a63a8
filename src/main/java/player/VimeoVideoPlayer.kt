/*
 * Video player contract for VimeoVideo items: callers add, prepare, play, mute and release videos
 * or set sources, and a Listener is told about PlayerStatus changes and mute changes.
 */
package player

import de.draveria.domain.entities.campaign.VimeoVideo
import de.draveria.domain.entities.campaign.VimeoVideoSource

interface VimeoVideoPlayer {

    interface Listener {
        fun onStatusChanged(status: PlayerStatus)

        fun onMuteChanged(isEnabled: Boolean)

    }

    sealed class PlayerStatus {
        object Loading : PlayerStatus()
        object Ready : PlayerStatus()
        object Error : PlayerStatus()
    }

    fun playVideo(vimeoVideo: VimeoVideo, action: () -> Unit)

    fun release()

    fun addVideo(vimeoVideo: VimeoVideo)

    fun setSource(videoSource: VimeoVideoSource)

    fun prepareVideo(vimeoVideo: VimeoVideo)

    fun setSources(vararg videoSources: VimeoVideoSource)

    /**
     * mute defaults to null, so callers may leave it out; what null does is left to each
     * implementation.
     */
    fun toggleVolume(vimeoVideo: VimeoVideo, mute: Boolean? = null)
}
