/*
 * Adds to the video player contract a lookup of the player held for a video, and moving that
 * player's output into and out of a full-screen view.
 */
package player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import de.draveria.domain.entities.campaign.VimeoVideo

interface VimeoPlayerHost : VimeoVideoPlayer {

    fun getPlayer(vimeoVideo: VimeoVideo): ExoPlayer?
    fun moveToFullScreen(fullScreenPlayerView: StyledPlayerView, vimeoVideo: VimeoVideo)
    fun returnFromFullScreen(fullScreenPlayerView: StyledPlayerView, vimeoVideo: VimeoVideo)
}
