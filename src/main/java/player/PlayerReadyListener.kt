/*
 * Marks itself ready and runs the given action each time the player's playback state changes to 3.
 */
package player

import com.google.android.exoplayer2.Player

internal class PlayerReadyListener(private val listenerAction: () -> Unit) : Player.Listener {

    var isReady = false
        private set

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == 3) {
            isReady = true
            listenerAction()
        }
    }
}
