/*
 * Adds setup of a video's player on a view, bound to a lifecycle owner, a config and an optional
 * controls listener, plus opening a video full screen.
 */
package player

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ui.StyledPlayerView
import de.draveria.domain.entities.campaign.VimeoVideo

interface VimeoPlayerInitializer : VimeoVideoPlayer {

    fun initializePlayer(
        playerView: StyledPlayerView,
        vimeoVideo: VimeoVideo,
        lifecycleOwner: LifecycleOwner,
        playerConfig: ExoPlayerConfig,
        controlsListener: VimeoVideoPlayer.Listener? = null,
    )

    fun openFullScreen(context: Context, vimeoVideo: VimeoVideo)
}
